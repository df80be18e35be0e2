package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Tab pages of a window, each page a fragment made by getItem. The window is held weakly, so
 * getContext returns null once it is gone. currentFragment is the page the pager shows (its primary
 * item), which the windows ask about with isCurrentPage.
 */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {
    private final WeakReference<Context> contextRef;
    public Fragment currentFragment;

    public BasePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.contextRef = new WeakReference<>(context);
    }

    public final Context getContext() {
        return contextRef.get();
    }

    /** The window, or null once it is gone. */
    public final Activity getActivity() {
        final Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }

    /** Whether page is the page the pager shows now. */
    public final boolean isCurrentPage(Fragment page) {
        return page != null && page == currentFragment;
    }
}
