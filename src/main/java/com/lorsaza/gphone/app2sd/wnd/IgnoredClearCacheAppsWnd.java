/*
 * An activity with two pages in a view pager, driven by a TabPagerAdapter whose titles also fill
 * an action bar spinner. onCreate builds the layout, adds toolbar padding when the transparent
 * navigation bar applies, and registers this window as listener on the tab strip and the spinner.
 * Page changes reach selectPage through onPageSelected. Fragments report counts to updateTitle,
 * which sets the subtitle and marks the other page's fragment for rebuild. An ad is requested on
 * the first onResumeFragments, and the interstitial is shown once onStateChanged reports done.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuCompat;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.ClearCacheIgnoredCheckableAppsFrg;
import com.lorsaza.gphone.app2sd.frg.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;

import java.util.Locale;

import unnamed.PageSource;
import unnamed.NavigationBarHelper;
import unnamed.EdgeInsetsApplier;
import unnamed.ToolbarPadding;
import unnamed.TabPagerAdapter;
import unnamed.AppFilterListener;
import unnamed.AnalyticsManager;
import unnamed.DataSource;
import unnamed.BaseAdWindow;
import unnamed.InterstitialAdManager;
import unnamed.HostWrapper;
import unnamed.Callback3;

public final class IgnoredClearCacheAppsWnd extends BaseAdWindow implements
		AppFilterListener, DataSource, Callback3 {

	/**
	 * The caller receives this window's result in its own onActivityResult under requestCode.
	 */
	public static void launchForResult(FragmentActivity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity,
				IgnoredClearCacheAppsWnd.class), requestCode);
	}

	public MyViewPager viewPager;
	public boolean tabStripEnabled;

	public TabPagerAdapter pagerAdapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_pager_activity);

		View contentView = requireView(R.id.scroll_view);
		ToolbarPadding toolbarPadding = null;
		// The app bar is padded for insets only when the transparent navigation bar is applied; if
		// m_oAddExtraSpaces already holds a ToolbarPadding, no second one is added.
		if (ShowTransparentNavigationBar(contentView, null)) {
			View appBar = requireView(R.id.app_bar);
			EdgeInsetsApplier ipApplier1 = new EdgeInsetsApplier(3, appBar, false);
			for (NavigationBarHelper adsuitExtraSpace : m_oAddExtraSpaces) {
				if (adsuitExtraSpace instanceof ToolbarPadding) {
					toolbarPadding = (ToolbarPadding) adsuitExtraSpace;
					break;
				}
			}
			if (toolbarPadding == null) {
				m_oAddExtraSpaces.add(new ToolbarPadding(ipApplier1));
			}
		}

		SetSupportActionBar(R.id.toolbar);
		// Because this is set true, navigation mode becomes 0 (standard, not list), the tab strip
		// stays visible, and selectPage skips the action bar branch.
		tabStripEnabled = true;

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
		    actionBar.setDisplayHomeAsUpEnabled(true);
		    actionBar.setNavigationMode(tabStripEnabled ? 0 : 1);
		}

		// Step 1: Create content view

		final ActionBar listActionBar = getSupportActionBar();
		viewPager = (MyViewPager) getView(R.id.pager);
		// With only two pages, both stay alive, so updateTitle can look up the other page by
		// its tag.
		viewPager.setOffscreenPageLimit(2);

		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
		Locale locale = HostWrapper.getAppLocale();
		// The same array labels the pages and feeds the spinner below; it is uppercased with the
		// app locale rather than the system default.
		tabPagerAdapter.data = new String[]{
			getString(R.string.title).toUpperCase(locale),
			getString(R.string.str_quick_clean_ignore_list).toUpperCase(locale),
		};
		pagerAdapter = tabPagerAdapter;
		viewPager.setAdapter(tabPagerAdapter);

		MyPagerSlidingTabStrip tabs = (MyPagerSlidingTabStrip) getView(R.id.tabs);
		if (!tabStripEnabled) {
			tabs.setVisibility(View.GONE);
		}
		tabs.setViewPager(viewPager);
		// Page changes made through the strip come back to onPageSelected.
		tabs.setOnPageChangeListener(this);

		// Step 2: Update action bar
		if (listActionBar != null) {
			// The cast holds because data was assigned a String[] just above.
			ArrayAdapter<CharSequence> spAdapter = new ArrayAdapter<CharSequence>(
					listActionBar.getThemedContext(), R.layout.spinner_item,
					(String[]) pagerAdapter.data);
			spAdapter
					.setDropDownViewResource(R.layout.spinner_dropdown_item);
			// Selections in this list reach this window, but the list only shows in list
			// navigation mode.
			listActionBar.setListNavigationCallbacks(spAdapter, this);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuCompat.setGroupDividerEnabled(menu, true);
		InflateMenu(R.menu.ignored_clearcache_apps, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Only the preferences item is handled here; every other item falls through to the base
		// class, whose result is returned.
		if (itemId == R.id.m_prefs) {
			PrefWnd.startActivityMode1(this);
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public final void onDestroy() {
		// Drops this window from the interstitial manager's callbacks before the base teardown
		// runs.
		InterstitialAdManager.getInstance().removeCallback(IgnoredClearCacheAppsWnd.this);
		super.onDestroy();
	}

	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsManager.getInstance().trackActivity(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		AnalyticsManager.getInstance().isEnabled();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Runs only when the resume count is exactly 1, so returning to this window later requests
		// no new ad.
		if (GetResumeFragmentsCalledCount() == 1) {
			requestAd("/Ad/IgnoredClearCacheApps");
			InterstitialAdManager.postDelayedTask(IgnoredClearCacheAppsWnd.this);
		}
	}

	@Override
	public final void onComplete() {
	}

	/**
	 * Keeps the action bar list and the pager on the same page; setSelectedNavigationItem throws
	 * when the bar is not in list mode, so its failure is ignored.
	 */
	public final void selectPage(int position) {
		ActionBar actionBar = getSupportActionBar();
		if (!tabStripEnabled && actionBar != null) {
			try {
				actionBar.setSelectedNavigationItem(position);
			} catch (Exception e) {
			}
		}

		// Skipping the current page avoids setting it again when the call came from the pager's
		// own page change.
		if (position != viewPager.getCurrentItem()) {
			viewPager.setCurrentPage(position);
		}
	}

	@Override
	public final void onStateChanged(boolean bDone) {
		// Only a finished state shows the interstitial; false does nothing.
		if (bDone) {
			InterstitialAdManager.getInstance().showAd(this);
		}
	}

	@Override
	public final void updateTitle(int selCount, int totalCount) {
		String szSubTitle;
		ActionBar actionBar = getSupportActionBar();
		if (pagerAdapter != null) {
			int kind = pagerAdapter.kind;
			if (kind == 0) {
				szSubTitle = String.format(Locale.getDefault(), "%d/%d",
					selCount, totalCount);
			} else {
				szSubTitle = String.format(Locale.getDefault(), "%d",
					selCount);
			}
			ClearCacheIgnoredCheckableAppsFrg fragment = null;
			if (kind == 0) {
				String fTag = pagerAdapter.fragmentTags.get(1);
				if (fTag != null) {
					Fragment frg = getSupportFragmentManager().findFragmentByTag(fTag);
					if (frg instanceof ClearCacheIgnoredCheckableAppsFrg) {
						fragment = (ClearCacheIgnoredCheckableAppsFrg) frg;
					}
				}
				if (fragment != null) fragment.markRebuildNeeded();
			} else if (1 == kind) {
				String fTag = pagerAdapter.fragmentTags.get(0);
				if (fTag != null) {
					Fragment frg = getSupportFragmentManager().findFragmentByTag(fTag);
					if (frg instanceof ClearCacheIgnoredCheckableAppsFrg) {
						fragment = (ClearCacheIgnoredCheckableAppsFrg) frg;
					}
				}
				if (fragment != null) fragment.markRebuildNeeded();
			}
		} else {
			szSubTitle = String.format(Locale.getDefault(), "%d/%d",
					selCount, totalCount);
		}
		if (actionBar != null) {
			actionBar.setSubtitle(szSubTitle);
		}
	}

	@Override
	public final void onPageSelected(int position) {
		selectPage(position);
	}

	@Override
	public final boolean matchesFilter(Fragment info) {
		PageSource pageSource = pagerAdapter;
		if (pageSource == null)
			return false;
		return pageSource.matches(info);
	}
}
