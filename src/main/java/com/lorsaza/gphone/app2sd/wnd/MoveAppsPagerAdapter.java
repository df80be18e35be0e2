/*
 * Supplies the tab pages for the move-apps screen. A process-wide static variant decides whether
 * an extra page of type 3 appears, and where. Parallel titles and pageTypes arrays drive getCount,
 * getPageTitle and getItem. Types 0, 1 and 2 map to the all-apps, user-apps and system-apps
 * fragments. Titles are resolved once in the constructor, one of them from the removable volume's
 * label, so a built adapter keeps those strings even if the label or locale changes later.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.util.Random;

import unnamed.AdManager;
import unnamed.AppMenuActivity;
import unnamed.BasePagerAdapter;
import unnamed.MoveAllAppsFrg;
import unnamed.MoveSystemAppsFrg;
import unnamed.MoveUserAppsFrg;
import unnamed.RandomHolder;
import unnamed.SystemStorageUtils;

public final class MoveAppsPagerAdapter extends BasePagerAdapter {

    // position of the extra page (3); -1 when that page is not shown
    public static int variant = Integer.MIN_VALUE;
    /**
     * titles[i] and pageTypes[i] describe the same tab, so both arrays always have equal length.
     */
    public final int[] pageTypes;
    public final String[] titles;

    public MoveAppsPagerAdapter(final MoveAppsWnd act, androidx.fragment.app.FragmentManager fm) {
        super(act, fm);

        // The first adapter of the process draws the variant: nextInt(3) + 1 gives 1, 2 or 3,
        // which is also the index of the extra page. For example, 2 yields the tab order all,
        // volume label, extra, system.
        if (variant == Integer.MIN_VALUE) {
            final Random rand = RandomHolder.RANDOM;
            if (AdManager.isEnabled()) {
                variant = rand.nextInt(3) + 1;
            } else {
                variant = -1;
            }
        } else {
            // Disabling AdManager later sets -1 for good, because a new draw happens only while
            // the sentinel is present.
            if (!AdManager.isEnabled()) {
                variant = -1;
            }
        }

        final String titleAll = act.getString(2131886982);
        // The second tab's title is the SD card's name, not a fixed string.
        final String tabHistTitle = SystemStorageUtils.getRemovableVolumeLabel(act, false);
        final String titleSystem = act.getString(2131886979);

        if (variant != -1) {
            // The extra page's title is loaded only when that page is shown.
            final String titleAd = act.getString(2131886196);
            if (variant == 1) {
                titles = new String[] { titleAll, titleAd, tabHistTitle, titleSystem };
                pageTypes = new int[] { 0, 3, 1, 2  };
            } else if (variant == 2) {
                titles = new String[] { titleAll, tabHistTitle, titleAd, titleSystem };
                pageTypes = new int[] { 0, 1, 3, 2  };
            } else {
                titles = new String[] { titleAll, tabHistTitle, titleSystem, titleAd };
                pageTypes = new int[] { 0, 1, 2, 3  };
            }
        } else {
            // Without the extra page, the order is always all, volume label, system.
            titles = new String[] { titleAll, tabHistTitle, titleSystem };
            pageTypes = new int[] { 0, 1, 2  };
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, there is no bounds check here: a position outside 0 to getCount() - 1
        // throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        androidx.fragment.app.Fragment ret;
        int pageType = 0;
        // Positions outside the array fall back to type 0, the all-apps page.
        if (position >= 0 && position < pageTypes.length) {
            pageType = pageTypes[position];
        }
        switch (pageType) {
            case 0:
                ret = new MoveAllAppsFrg();
                break;
            case 1:
                ret = new MoveUserAppsFrg();
                break;
            case 2:
                ret = new MoveSystemAppsFrg();
                break;
            case 3:
                AppMenuActivity frg = null;
                try {
                    // If reflective construction throws, frg stays null, and getItem returns null
                    // for this page.
                    frg = MoveAppsWnd.AppMenuFragment.class.newInstance();
                } catch (Exception e) {
                    /* skip */
                }
                ret = (MoveAppsWnd.AppMenuFragment) frg;
                break;
            default:
                ret = null;
                break;
        }
        return ret;
    }

}
