package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The windows' extra pager page that holds a native ad (AppMenuActivity builds on it). Its ad is
 * the one createDefaultState gives until a loaded ad takes its place; its options menu is cut down
 * by hideExtraMenuItems and its items go to onMenuItemSelected once initMenu has turned the menu on.
 */
public abstract class MenuScreenBase extends Fragment {
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate2(savedInstanceState);
    }

    /** Called from onCreate: the page starts with the default ad. */
    public void onCreate2(Bundle savedInstanceState) {
        nativeAd = createDefaultState();
    }

    /** Turns the page's options menu on. */
    public final void initMenu() {
        setHasOptionsMenu(true);
    }

    /** The ad shown while no loaded ad is there. */
    public abstract NativeAd createDefaultState();

    /** An options item of the page; true when handled. */
    public abstract boolean onMenuItemSelected(MenuItem item);

    /** Hides the menu items that this page does not offer. */
    public abstract void hideExtraMenuItems(Menu menu);

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        hideExtraMenuItems(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /** The window the page is in, or null once detached. */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The page's view, or null before it is created. */
    public final View getContentView() {
        return getView();
    }
}
