package com.vpon.ads;

/**
 * Stand-in for the Vpon ads SDK's banner size (the SDK is not served): width and height in dp, -1
 * for full width and -2 for auto height (as in SMART_BANNER).
 */
public class VponAdSize {
    public static final VponAdSize BANNER = new VponAdSize(320, 50);
    public static final VponAdSize IAB_BANNER = new VponAdSize(468, 60);
    public static final VponAdSize IAB_LEADERBOARD = new VponAdSize(728, 90);
    public static final VponAdSize IAB_MRECT = new VponAdSize(300, 250);
    public static final VponAdSize IAB_WIDE_SKYSCRAPER = new VponAdSize(160, 600);
    public static final VponAdSize SMART_BANNER = new VponAdSize(-1, -2);

    public final int width;
    public final int height;

    public VponAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
