package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The windows' extra pager page that holds a native ad (AppMenuActivity builds on it). Its ad is
 * the one createDefaultState gives until a loaded ad takes its place; its options menu is cut down
 * by hideExtraMenuItems and its items go to onMenuItemSelected once initMenu has turned the menu on.
 * Its view shows the ad's icon and headline; a tap on them goes to the ad.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        final ImageView icon = new ImageView(inflater.getContext());
        final TextView headline = new TextView(inflater.getContext());
        headline.setGravity(Gravity.CENTER);
        root.addView(icon);
        root.addView(headline);
        if (nativeAd != null) {
            nativeAd.loadIcon(icon);
            headline.setText(nativeAd.getHeadline());
            final ArrayList<View> clickable = new ArrayList<>();
            clickable.add(icon);
            clickable.add(headline);
            nativeAd.registerViews(root, clickable);
        }
        return root;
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
