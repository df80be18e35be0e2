package unnamed;

/**
 * Stand-in for the ads SDK's banner size (the SDK is not served): its width and height in dp.
 */
public final class BannerSize {
    /** The standard banner, 320x50 dp. */
    public static final BannerSize DEFAULT_SIZE = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
