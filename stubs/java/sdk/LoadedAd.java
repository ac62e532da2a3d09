// Stand-in for the UMP SDK's ConsentForm as the first commit's ads/AdLoadCallback names it (not served): the type only.
package sdk;

public class LoadedAd {
}
