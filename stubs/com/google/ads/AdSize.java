package com.google.ads;

/**
 * Stand-in for the legacy Google ads SDK's banner size (the SDK is not served): a width and height
 * in dp, where FULL_WIDTH and AUTO_HEIGHT stand for a flexible dimension.
 */
public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50, false);
    public static final AdSize IAB_BANNER = new AdSize(468, 60, false);
    public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90, false);
    public static final AdSize IAB_MRECT = new AdSize(300, 250, false);
    public static final AdSize IAB_WIDE_SKYSCRAPER = new AdSize(160, 600, false);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT, false);

    private final int width;
    private final int height;
    private final boolean custom;

    public AdSize(int width, int height) {
        this(width, height, true);
    }

    private AdSize(int width, int height, boolean custom) {
        this.width = width;
        this.height = height;
        this.custom = custom;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFullWidth() {
        return width == FULL_WIDTH;
    }

    public boolean isAutoHeight() {
        return height == AUTO_HEIGHT;
    }

    public boolean isCustomAdSize() {
        return custom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize)) {
            return false;
        }
        AdSize size = (AdSize) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
