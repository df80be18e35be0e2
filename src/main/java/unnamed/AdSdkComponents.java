package unnamed;

// the ads SDK's component types (obfuscated, not served); nothing implements or reads this interface
// import ads_mobile_sdk.z13;

/**
 * Supplies three info objects; each implementation decides how they are produced.
 */
public interface AdSdkComponents {
//    z13 getPrimaryInfo();

//    ads_mobile_sdk.fg1 getSecondaryInfo();

//    TertiaryInfo getTertiaryInfo();
}
