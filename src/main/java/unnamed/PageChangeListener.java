package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A window's listener on its pager's page changes (as the tab strip passes them on): selectPage is
 * told the page shown; scrolling is of no interest to it.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    default void selectPage(int page) {
    }

    @Override
    default void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
