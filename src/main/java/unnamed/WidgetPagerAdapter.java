package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider;
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider;
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd;
import com.lorsaza.gphone.app2sd.widget.WidgetProvider;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider;

/**
 * The widget window's pages: one per kind of widget the app offers, titled with the widget's name,
 * each listing the widgets of that kind on the home screen (PageFragment).
 */
public final class WidgetPagerAdapter extends BasePagerAdapter {
    private static final Class<?>[] PROVIDERS = {WidgetProvider.class, WidgetCircleProvider.class,
            WidgetClearCacheProvider.class, WidgetFreezeAppsProvider.class, WidgetGroupProvider.class,
            WidgetFindAppsProvider.class};
    private static final int[] TITLES = {R.string.widget_label_cache_size, R.string.widget_label_circle,
            R.string.widget_label_clear_cache, R.string.widget_label_freeze_apps, R.string.widget_label_group,
            R.string.widget_label_find_apps};

    public WidgetPagerAdapter(Context context, WidgetMainWnd wnd, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public int getCount() {
        return PROVIDERS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = getContext();
        return context != null ? context.getString(TITLES[position]) : null;
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment page = new PageFragment();
        Bundle args = new Bundle();
        args.putString(PageFragment.KEY_PROVIDER, PROVIDERS[position].getName());
        page.setArguments(args);
        return page;
    }

    /** The page the pager shows, or null before the first one is shown. */
    public final PageFragment currentFragment() {
        return (PageFragment) currentFragment;
    }
}
