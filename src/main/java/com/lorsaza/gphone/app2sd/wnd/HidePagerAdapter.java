/*
 * Builds the tab pages of the hide-apps window using the same scheme as the archive pager, with
 * page types 2, 9 and 3. The constructor fixes parallel label and page-type arrays, and the three
 * overrides index into them by position. This class has its own static variant field, so its
 * random choice is independent of the archive pager's.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.R;

import java.util.Random;

import unnamed.AdUtils;
import unnamed.AllAppsGridFrg;
import unnamed.BaseAppsFragment;
import unnamed.BasePagerAdapter;
import unnamed.ListAppsFrg;
import unnamed.RandomHolder;

final public class HidePagerAdapter extends BasePagerAdapter {
	public
	HidePagerAdapter(HideAppsWnd wnd, FragmentManager fm) {
		super(wnd, fm);
		// MIN_VALUE means unchosen, 1 or 2 come from nextInt(2) + 1, and -1 drops the type 9 page.
		// A stored -1 is never replaced, because only the ads-disabled case is rechecked.
		if (cachedVariant == Integer.MIN_VALUE) {
			Random ran = RandomHolder.RANDOM;
			if (AdUtils.isAdsEnabled(wnd)) {
				cachedVariant = ran.nextInt(2) + 1;
			} else {
				cachedVariant = -1;
			}
		} else if (!AdUtils.isAdsEnabled(wnd)) {
			cachedVariant = -1;
		}

		// Variant 1 orders the pages 2, 9, 3 and variant 2 orders them 2, 3, 9. With -1 only pages
		// 2 and 3 are built.
		if (cachedVariant != -1) {
			if (cachedVariant == 1) {
				labelResIds = new int[] { R.string.page_list, R.string.page_by_desc, R.string.page_hide_by_cate };
				pageTypes = new int[] {
						2,
						9,
						3,
				};
			} else {
				labelResIds = new int[] { R.string.page_list, R.string.page_hide_by_cate, R.string.page_by_desc };
				pageTypes = new int[] {
						2,
						3,
						9,
				};
			}
		} else {
			labelResIds = new int[] { R.string.page_list, R.string.page_hide_by_cate };
			pageTypes = new int[] {
					2,
					3,
			};
		}
	}

	public final int[] labelResIds;
	public final int[] pageTypes;

	@Override
	public final Fragment createFragment(int pos) {
		int type = 2;
		// An out-of-range position uses type 2, so it gets a ListAppsFrg.
		if (pos >= 0 && pos < pageTypes.length) {
			type = pageTypes[pos];
		}
		switch (type) {
		case 2:
			return new ListAppsFrg();
		case 9: {
			BaseAppsFragment frg = null;
			try {
				frg = (BaseAppsFragment) HideAppsWnd.HideAppsFragment.class.newInstance();
			} catch (Exception ignored) {
			}
			return (HideAppsWnd.HideAppsFragment) frg;
		}
		case 3:
			return new AllAppsGridFrg();
		}
		return null;
	}

	@Override
	public final int getCount() {
		return labelResIds.length;
	}

	@Override
	public final CharSequence getPageTitle(int pos) {
		Context ctx = getHostContext();
		// pos must index labelResIds. With no host context the title is null.
		return (ctx == null) ? null : ctx.getString(labelResIds[pos]);
	}

	public static int cachedVariant = Integer.MIN_VALUE;
}
