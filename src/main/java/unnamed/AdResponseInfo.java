package unnamed;

/**
 * What a loaded ad response tells about itself: the name of the ad source that filled it.
 */
public final class AdResponseInfo {
    public final String sourceName;

    public AdResponseInfo(String sourceName) {
        this.sourceName = sourceName;
    }
}
