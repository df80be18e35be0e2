package unnamed;

/**
 * A pager's page events as the app's listeners take them (onPageScrolled gets the offset first):
 * a page scrolled and selected, the scroll state, and a tab picked.
 */
public interface PageController {
    void onPageScrolled(float positionOffset, int position, int positionOffsetPixels);

    void onPageSelected(int position);

    default void onPageScrollStateChanged(int state) {
    }

    default void onTabSelected(int position) {
    }
}
