/*
 * Supplies the tab pages for the hide-apps screen. The constructor picks a layout and builds two
 * parallel arrays, title resource ids and page type codes, and getCount, getPageTitle and getItem
 * all index into them by tab position. The static variant is shared by every instance, so the
 * random choice made for the first adapter is reused by later ones. Page types 2 and 3 map to the
 * hideable-apps and hidden-apps fragments. Type 9 is an extra page, inserted only while
 * AdManager.isEnabled() is true.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Context;

import java.util.Random;

import unnamed.AdManager;
import unnamed.BasePagerAdapter;
import com.lorsaza.gphone.app2sd.frg.HideableAppsFrg;
import com.lorsaza.gphone.app2sd.frg.HiddenAppsFrg;
import unnamed.AppMenuActivity;
import unnamed.RandomHolder;

public final class HideAppsPagerAdapter extends BasePagerAdapter {

    // position of the extra page (9); -1 when that page is not shown
    public static int variant = Integer.MIN_VALUE;
    /**
     * Parallel arrays: titleIds[i] labels the page whose kind is pageTypes[i], so both always have
     * the same length and getCount can use either.
     */
    public final int[] pageTypes, titleIds;

    public HideAppsPagerAdapter(final HideAppsWnd act, androidx.fragment.app.FragmentManager fm) {
        super(act, fm);

        // Integer.MIN_VALUE means no draw has happened yet, so the draw runs once per process.
        // nextInt(2) + 1 yields 1 or 2, which puts the extra page at index 1 or at index 2.
        if (variant == Integer.MIN_VALUE) {
            final Random rand = RandomHolder.RANDOM;
            if (AdManager.isEnabled()) {
                variant = rand.nextInt(2) + 1;
            } else {
                variant = -1;
            }
        } else {
            // An earlier draw is kept while AdManager stays enabled, so every adapter shows the
            // same tab order. Disabling it sets -1, and -1 then persists because only the sentinel
            // triggers a new draw.
            if (!AdManager.isEnabled()) {
                variant = -1;
            }
        }
        if (variant != -1) {
            if (variant == 1) {
                titleIds = new int[] { 2131886977, 2131886196, 2131886975 };
                pageTypes = new int[] { 2, 9, 3  };
            } else {
                titleIds = new int[] { 2131886977, 2131886975, 2131886196 };
                pageTypes = new int[] { 2, 3, 9  };
            }
        } else {
            titleIds = new int[] { 2131886977, 2131886975 };
            pageTypes = new int[] { 2, 3  };
        }
    }

    @Override
    public int getCount() {
        return titleIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final Context ctx = getContext();
        if (null != ctx) {
            // When getContext() yields null, the tab gets a null title instead of a string.
            return ctx.getString(titleIds[position]);
        }
        return null;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        androidx.fragment.app.Fragment ret;
        int pageType = 2;
        // Out-of-range positions fall back to type 2, the hideable-apps page.
        if (position >= 0 && position < pageTypes.length) {
            pageType = pageTypes[position];
        }
        switch (pageType) {
            case 2:
                ret = new HideableAppsFrg();
                break;
            case 3:
                ret = new HiddenAppsFrg();
                break;
            case 9:
                AppMenuActivity frg = null;
                try {
                    // If reflective construction throws, frg stays null, and getItem returns null
                    // for this page.
                    frg = HideAppsWnd.AppCountFrg.class.newInstance();
                } catch (Exception e) {
                    /* skip */
                }
                ret = (HideAppsWnd.AppCountFrg) frg;
                break;
            default:
                ret = null;
                break;
        }
        return ret;
    }

}
