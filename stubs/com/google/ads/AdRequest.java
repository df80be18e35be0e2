package com.google.ads;

/**
 * Stand-in for the legacy Google ads SDK's ad request (the SDK is not served): only the gender a
 * mediation request carries.
 */
public final class AdRequest {
    public enum Gender {
        UNKNOWN, MALE, FEMALE
    }

    private AdRequest() {
    }
}
