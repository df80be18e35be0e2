package unnamed;

/**
 * A window with tab pages as its tab strip and its action bar page list see it: told the page
 * selected (onPageSelected), also when it is picked from the list.
 */
public interface DataSource extends PageChangeListener, TabSelectedListener {
    @Override
    default void selectTab(int position) {
        onPageSelected(position);
    }
}
