/*
 * Builds the tabs of a swipeable pager: pages of type 4 (FreezableAppsFrg) and 5 (FrozenAppsFrg),
 * plus a type-9 page (FreezeAppsWnd.FreezeStateFrg) shown only while AdManager.isEnabled() returns
 * true. The constructor resolves the static variant, then fills parallel arrays of page types and
 * title ids. The pager's count, title and item calls all read those arrays by position.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Context;

import java.util.Random;

import unnamed.AdManager;
import com.lorsaza.gphone.app2sd.frg.FreezableAppsFrg;
import unnamed.BasePagerAdapter;
import unnamed.AppMenuActivity;
import unnamed.RandomHolder;
import com.lorsaza.gphone.app2sd.frg.FrozenAppsFrg;

public final class FreezeAppsPagerAdapter extends BasePagerAdapter {

    // position of the extra page (9); -1 when that page is not shown
    public static int variant = Integer.MIN_VALUE;
    /**
     * Both arrays always have the same length and order, so position i pairs pageTypes[i] with
     * titleIds[i].
     */
    public final int[] pageTypes, titleIds;

    public FreezeAppsPagerAdapter(final FreezeAppsWnd act, androidx.fragment.app.FragmentManager fm) {
        super(act, fm);

        // The static field keeps one random layout for the whole process. Only the unset value
        // triggers a pick, so a variant forced to -1 stays -1 even if AdManager is enabled later.
        if (variant == Integer.MIN_VALUE) {
            final Random rand = RandomHolder.RANDOM;
            if (AdManager.isEnabled()) {
                // Example: nextInt(2) returns 0, so variant is 1 and the arrays become {4, 9, 5},
                // with the extra page in the middle.
                variant = rand.nextInt(2) + 1;
            } else {
                variant = -1;
            }
        } else {
            if (!AdManager.isEnabled()) {
                variant = -1;
            }
        }
        if (variant != -1) {
            if (variant == 1) {
                titleIds = new int[] { 2131886971, 2131886196, 2131886973 };
                pageTypes = new int[] { 4, 9, 5 };
            } else {
                titleIds = new int[] { 2131886971, 2131886973, 2131886196 };
                pageTypes = new int[] { 4, 5, 9 };
            }
        } else {
            titleIds = new int[] { 2131886971, 2131886973 };
            pageTypes = new int[] { 4, 5 };
        }
    }

    @Override
    public int getCount() {
        return titleIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final Context ctx = getContext();
        // If getContext() returns null, the title is null. A position outside titleIds throws an
        // ArrayIndexOutOfBoundsException.
        if (null != ctx) {
            return ctx.getString(titleIds[position]);
        }
        return null;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        androidx.fragment.app.Fragment ret;
        int pageType = 4;
        // Out-of-range positions produce a type-4 page.
        if (position >= 0 && position < pageTypes.length) {
            pageType = pageTypes[position];
        }
        switch (pageType) {
            case 4:
                ret = new FreezableAppsFrg();
                break;
            case 5:
                ret = new FrozenAppsFrg();
                break;
            case 9:
                AppMenuActivity frg = null;
                // If instantiation fails, this position returns null.
                try {
                    frg = FreezeAppsWnd.FreezeStateFrg.class.newInstance();
                } catch (Exception e) {
                    /* skip */
                }
                ret = (FreezeAppsWnd.FreezeStateFrg) frg;
                break;
            default:
                ret = null;
                break;
        }
        return ret;
    }

}
