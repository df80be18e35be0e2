package unnamed;

/**
 * The banner place of a window's AdManager: currentView is the native banner view shown there, or
 * null. BannerLoader fills it when it loads a native banner.
 */
public class BannerSlot {
    public NativeBannerAdHost currentView;
}
