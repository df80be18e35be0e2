package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Tab pages of a window, each page a fragment made by getItem. The window is held weakly, so
 * getContext returns null once it is gone.
 */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {
    private final WeakReference<Context> contextRef;

    public BasePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.contextRef = new WeakReference<>(context);
    }

    public final Context getContext() {
        return contextRef.get();
    }
}
