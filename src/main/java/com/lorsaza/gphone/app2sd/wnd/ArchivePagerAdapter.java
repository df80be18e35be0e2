/*
 * Builds the tab pages of the archive window. The constructor chooses a page layout and stores it
 * as two parallel arrays: string resources for the labels and integer page types. createFragment,
 * getCount and getPageTitle then read those arrays by position. Whether a third page of type 9
 * appears, and where, depends on whether ads are enabled and on a random variant. That variant is
 * kept in a static field, so every instance in the process shares it.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.R;

import java.util.Random;

import unnamed.AdUtils;
import unnamed.BaseAppsFragment;
import unnamed.BasePagerAdapter;
import unnamed.ManageAllAppsGridFrg;
import unnamed.ManageAppsListFrg;
import unnamed.RandomHolder;

final public class ArchivePagerAdapter extends BasePagerAdapter {
	public
	ArchivePagerAdapter(ArchiveAppsWnd wnd, FragmentManager fm) {
		super(wnd, fm);
		// Integer.MIN_VALUE means no variant has been picked yet. nextInt(2) + 1 gives 1 or 2, and
		// -1 means the type 9 page is left out. Once the value is -1 it stays -1 even if ads are
		// enabled later, because only the disabled case is checked again.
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

		// Variant 1 puts the type 9 page second and variant 2 puts it last. Without a variant only
		// types 6 and 7 are shown, in that order.
		if (cachedVariant != -1) {
			if (cachedVariant == 1) {
				labelResIds = new int[] { R.string.page_all, R.string.page_by_desc, R.string.page_by_cate };
				pageTypes = new int[] {
						6,
						9,
						7,
				};
			} else {
				labelResIds = new int[] { R.string.page_all, R.string.page_by_cate, R.string.page_by_desc };
				pageTypes = new int[] {
						6,
						7,
						9,
				};
			}
		} else {
			labelResIds = new int[] { R.string.page_all, R.string.page_by_cate };
			pageTypes = new int[] {
					6,
					7,
			};
		}
	}

	public final int[] labelResIds;
	public final int[] pageTypes;

	@Override
	public final Fragment createFragment(int pos) {
		int type = 6;
		// A position outside the array falls back to type 6, so position 5 with three pages yields
		// a ManageAllAppsGridFrg.
		if (pos >= 0 && pos < pageTypes.length) {
			type = pageTypes[pos];
		}
		switch (type) {
		case 6:
			return new ManageAllAppsGridFrg();
		case 9: {
			BaseAppsFragment frg = null;
			try {
				// If the reflective construction throws, the exception is dropped and this case
				// returns null.
				frg = (BaseAppsFragment) ArchiveAppsWnd.ArchiveAppsFrg.class.newInstance();
			} catch (Exception ignored) {
			}
			return (ArchiveAppsWnd.ArchiveAppsFrg) frg;
		}
		case 7:
			return new ManageAppsListFrg();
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
		// pos must be a valid index into labelResIds. The result is null while no host context is
		// available.
		return (ctx == null) ? null : ctx.getString(labelResIds[pos]);
	}

	public static int cachedVariant = Integer.MIN_VALUE;
}
