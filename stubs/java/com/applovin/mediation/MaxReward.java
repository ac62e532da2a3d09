// Stand-in for AppLovin MAX's com.applovin.mediation.MaxReward (not served): the type only.
package com.applovin.mediation;

public class MaxReward {
}
