package unnamed;

/**
 * Stand-in for the ads SDK's banner size (the SDK is not served): its width and height in dp.
 */
public final class BannerSize {
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
