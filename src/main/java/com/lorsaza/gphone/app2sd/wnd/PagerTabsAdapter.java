/*
 * Provides the pages of a tabbed pager. Each page is either a list of apps or, when ads may be
 * shown, an ad page. One layout variant is chosen for the whole process and fixes where the ad tab
 * sits. The titles array and the tabOrder array are built together, so each position has a title
 * and the kind of fragment that getItem creates for it.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.util.Random;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AdUtils;
import unnamed.MovableAppsFragment;
import unnamed.OtherAppsFragment;
import unnamed.PageSource;
import unnamed.RandomHolder;
import unnamed.StorageAppsFragment;
import unnamed.SystemStorageUtils;

public final class PagerTabsAdapter extends PageSource {
	// 1 ~ 3, -1 to disable this feature
	public static int layoutVariant = Integer.MIN_VALUE;

	public final String[] titles;
	public final int[] tabOrder;

	public PagerTabsAdapter(MoveAppsWnd context, androidx.fragment.app.lo fm) {
		super(context, fm);

		// The variant is chosen at random only once per process. Later instances keep it, except
		// that it drops to -1 when ads are no longer allowed. Once it is -1 it never returns to 1
		// to 3.
		if (layoutVariant == Integer.MIN_VALUE) {
			Random rand = RandomHolder.random;
			if (AdUtils.canShowAds(context)) {
				// nextInt(3) yields 0 to 2, so the variant is 1, 2 or 3.
				layoutVariant = 1 + rand.nextInt(3);
			} else {
				layoutVariant = -1;
			}
		} else if (!AdUtils.canShowAds(context)) {
			layoutVariant = -1;
		}

		String tab1 = context.getString(R.string.title_cat_movable);
		String tab2 = SystemStorageUtils.getRemovableVolumeLabel(context, false);
		String tab3 = context.getString(R.string.dlg_freemium_help_free_name);
		
		if (layoutVariant != -1) {
			String tab4 = context.getString(R.string.dlg_freemium_help_ad_name);
			// Kind 3 is the ad page. Variant 1 puts it at position 1, variant 2 at position 2, and
			// variant 3 last at position 3.
			if (layoutVariant == 1) {
				titles = new String[] {tab1, tab4, tab2, tab3};
				tabOrder = new int[] {0, 3, 1, 2};
			} else if (layoutVariant == 2) {
				titles = new String[] {tab1, tab2, tab4, tab3};
				tabOrder = new int[] {0, 1, 3, 2};
			} else {
				titles = new String[] {tab1, tab2, tab3, tab4};
				tabOrder = new int[] {0, 1, 2, 3};
			}
		} else {
			titles = new String[] {tab1, tab2, tab3};
			tabOrder = new int[] {0, 1, 2};
		}
	}

	@Override
	public final int getCount() {
		return titles.length;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public final androidx.fragment.app.ws getItem(int position) {
		// A position outside the array falls back to entry 0, which is the movable-apps page in
		// every variant.
		int tabIndex = tabOrder[(position >= 0 && position < tabOrder.length) ? position : 0];
		switch (tabIndex) {
		case 0:
			return new MovableAppsFragment();
		case 1:
			return new StorageAppsFragment();
		case 2:
			return new OtherAppsFragment();
		case 3:
		{
			MoveAppsWnd.AdFragment frag = null;
			try {
				frag = MoveAppsWnd.AdFragment.class.newInstance();
			} catch (Exception e) {
			}
			return frag;
		}
		default:
			return null;
		}
	}
}
