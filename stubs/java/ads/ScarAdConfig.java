// Stand-in for Unity's SCAR adapter ad configuration (not served): the ad unit id and the ad string.
package ads;

public class ScarAdConfig {
  private final String adUnitId;
  private final String adString;

  public ScarAdConfig(String adUnitId, String adString) {
    this.adUnitId = adUnitId;
    this.adString = adString;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getAdString() {
    return adString;
  }
}
