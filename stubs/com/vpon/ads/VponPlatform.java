package com.vpon.ads;

/** Stand-in for the Vpon ads SDK's platform (the SDK is not served): the market the ads come from. */
public enum VponPlatform {
    TW, CN
}
