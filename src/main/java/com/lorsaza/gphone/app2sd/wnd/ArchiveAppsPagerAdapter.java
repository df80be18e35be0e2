/*
 * Supplies the tabs of a swipeable pager: pages of type 6 (ManageAllAppsGridFrg) and 7
 * (ArchiveSystemAppsFrg), plus a type-9 page (ArchiveAppsWnd.ArchiveAppsFrg) that appears only
 * while AdManager.isEnabled() returns true, at a randomly chosen index. The constructor first
 * settles the static variant and then fills two parallel arrays. getCount, getPageTitle and
 * getItem all index those arrays by pager position.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Context;

import java.util.Random;

import unnamed.AdManager;
import unnamed.ArchiveSystemAppsFrg;
import unnamed.BasePagerAdapter;
import unnamed.ManageAllAppsGridFrg;
import unnamed.AppMenuActivity;
import unnamed.RandomHolder;

public final class ArchiveAppsPagerAdapter extends BasePagerAdapter {

    // position of the extra page (9); -1 when that page is not shown
    public static int variant = Integer.MIN_VALUE;
    /**
     * Parallel arrays of equal length: entry i of pageTypes selects the fragment for position i,
     * and entry i of titleIds is the string resource id of its tab title.
     */
    public final int[] pageTypes, titleIds;

    public ArchiveAppsPagerAdapter(final ArchiveAppsWnd act, androidx.fragment.app.FragmentManager fm) {
        super(act, fm);

        // Integer.MIN_VALUE means no choice has been made yet. Because variant is static, the
        // random pick happens once per process and later adapters reuse it, so the tab order stays
        // the same when the window is recreated. Once it is set to -1, it is never picked again.
        if (variant == Integer.MIN_VALUE) {
            final Random rand = RandomHolder.RANDOM;
            if (AdManager.isEnabled()) {
                // nextInt(2) returns 0 or 1, so variant becomes 1 or 2, which is also the index of
                // the type-9 page.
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
                titleIds = new int[] { 2131886967, 2131886196, 2131886969 };
                pageTypes = new int[] { 6, 9, 7 };
            } else {
                titleIds = new int[] { 2131886967, 2131886969, 2131886196 };
                pageTypes = new int[] { 6, 7, 9 };
            }
        } else {
            titleIds = new int[] { 2131886967, 2131886969 };
            pageTypes = new int[] { 6, 7 };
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
            return ctx.getString(titleIds[position]);
        }
        return null;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        androidx.fragment.app.Fragment ret;
        int pageType = 6;
        // A position outside the array falls back to type 6 instead of throwing.
        if (position >= 0 && position < pageTypes.length) {
            pageType = pageTypes[position];
        }
        switch (pageType) {
            case 6:
                ret = new ManageAllAppsGridFrg();
                break;
            case 7:
                ret = new ArchiveSystemAppsFrg();
                break;
            case 9:
                AppMenuActivity frg = null;
                // If reflection fails, frg stays null and this position returns a null fragment.
                try {
                    frg = ArchiveAppsWnd.ArchiveAppsFrg.class.newInstance();
                } catch (Exception e) {
                    /* skip */
                }
                ret = (ArchiveAppsWnd.ArchiveAppsFrg) frg;
                break;
            default:
                ret = null;
                break;
        }
        return ret;
    }

}
