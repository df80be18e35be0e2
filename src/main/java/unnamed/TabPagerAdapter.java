/*
 * Supplies titled fragment pages for a tabbed window, and kind picks the set. Kind 1 builds two
 * uppercase titles from string resources, and kind 0 expects data to hold its titles. For kinds 0
 * and 1, page count and titles come from that String[], and page 0 and page 1 each create the
 * kind's fragment with the "liao" flag false and true respectively.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.frg.ClearCacheIgnoredCheckableAppsFrg;
import com.lorsaza.gphone.app2sd.frg.IgnoredMovableCheckableAppsFrg;
import com.lorsaza.gphone.app2sd.history.HistoryItem;
// HistoryWnd, the history window, is held nowhere
// import com.lorsaza.gphone.app2sd.history.HistoryWnd;
import com.lorsaza.gphone.app2sd.wnd.IgnoredMovableAppsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Locale;

public final class TabPagerAdapter extends PageSource {
    /**
     * Untyped page data that each kind casts to what it needs; kinds 0 and 1 read it as a String[]
     * of titles.
     */
    public Object data;
    /**
     * Fixed by the constructor and used by every override to pick its behaviour.
     */
    public final int kind;

    public TabPagerAdapter(blBaseGgFrgWnd wnd, FragmentManager fragmentManager) {
        super(wnd, fragmentManager);
        // data is left unset here; getCount and getPageTitle cast it to a String[], so it must be
        // assigned before the pager asks for pages.
        this.kind = 0;
    }

    public TabPagerAdapter(IgnoredMovableAppsWnd wnd, FragmentManager fragmentManager) {
        super(wnd, fragmentManager);
        this.kind = 1;
        // The app-level locale keeps the uppercasing consistent with the app's language rather
        // than the device default.
        Locale locale = HostWrapper.getAppLocale();
        String[] titles = new String[2];
        titles[0] = wnd.getString(2131886953).toUpperCase(locale);
        titles[1] = wnd.getString(2131886461).toUpperCase(locale);
        // Two titles, so this kind shows two pages.
        this.data = titles;
    }

    // Kind 2 (the history window's pages): nothing constructs it; HistoryWnd and HistoryArgs are held nowhere.
    // public TabPagerAdapter(HistoryItem historyItem, HistoryWnd historyWnd, FragmentManager fragmentManager) {
        // super(historyWnd, fragmentManager);
        // this.kind = 2;
        // this.data = historyItem;
    // }

    @Override  // unnamed.PageSource
    public final int getCount() {
        switch(this.kind) {
            case 2: {
                ((HistoryItem)this.data).getClass();
                boolean z = AutoAccessSrvc.s_bTurboMode;
                return 1;
            }
            case 1: {
                // The page count equals the number of titles; for example, the kind 1 constructor
                // gives 2.
                return ((String[])this.data).length;
            }
            default: {
                return ((String[])this.data).length;
            }
        }
    }

    @Override  // unnamed.PageSource
    public CharSequence getPageTitle(int v) {
        // Any kind other than 2 indexes the title array, so a position past its end throws
        // ArrayIndexOutOfBoundsException.
        switch(this.kind) {
            case 1: {
                return ((String[])this.data)[v];
            }
            case 0: {
                return ((String[])this.data)[v];
            }
            case 2: {
                return super.getPageTitle(v);
            }
        }

        return ((String[])this.data)[v];
    }

    @Override  // unnamed.PageSource
    public final Fragment onCreateFragment(int v) {
        Fragment fragment = null;
        switch(this.kind) {
            case 0: {
                // Both pages use the same fragment class and differ only in the boolean argument.
                Bundle bundle = new Bundle();
                switch(v) {
                    case 0: {
                        bundle.putBoolean("liao", false);
                        fragment = new ClearCacheIgnoredCheckableAppsFrg();
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    case 1: {
                        bundle.putBoolean("liao", true);
                        fragment = new ClearCacheIgnoredCheckableAppsFrg();
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                }

                // A position other than 0 or 1 yields null.
                return fragment;
            }
            case 1: {
                Bundle bundle = new Bundle();
                switch(v) {
                    case 0: {
                        bundle.putBoolean("liao", false);
                        fragment = new IgnoredMovableCheckableAppsFrg();
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    case 1: {
                        bundle.putBoolean("liao", true);
                        fragment = new IgnoredMovableCheckableAppsFrg();
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                }

                // As with kind 0, positions beyond 1 return null.
                return fragment;
            }
            case 2: {
                if(v == 1) {
                    // fragment = new HistoryWnd.HistoryFragment();
                    Bundle bundle = new Bundle();
                    // bundle.putBoolean(HistoryArgs.KEY_FLAG, false);
                    fragment.setArguments(bundle);
                    return fragment;
                }

                // fragment = new HistoryWnd.HistoryFragment();
                Bundle bundle = new Bundle();
                // bundle.putBoolean(HistoryArgs.KEY_FLAG, true);
                fragment.setArguments(bundle);
                return fragment;
            }
            default: {
                // An unknown kind creates no fragment.
                return fragment;
            }
        }
    }
}
