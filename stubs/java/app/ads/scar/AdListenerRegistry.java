// Stand-in for a Unity SCAR adapter internal that app/ads/scar/ScarListenerHolder names (not served): the type only.
package app.ads.scar;

public class AdListenerRegistry {
}
