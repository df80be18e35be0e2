/*
 * Hosts a set of app-list pages in a swiping pager and offers them either as a tab strip or, when
 * tabs are not used, as an action bar drop-down list; both routes end in selectPage. onCreate
 * builds every view and the pager adapter, and the other callbacks read those fields. Option items
 * go first to the page the adapter reports as current, and app counts reach the title only from
 * that page. The side drawer launches the sibling windows, action mode turns paging off and back
 * on, and the fragment-resume step decides the ad calls.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.frg.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

import unnamed.AboutPolicy;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import unnamed.AdConstants;
import unnamed.AdManager;
import unnamed.ApiWrapperUtil;
import unnamed.AppHelperUtils;
import unnamed.AppMenuActivity;
import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.ArchivalSupport;
import unnamed.BaseMainActivity;
import unnamed.BillingObserver;
import unnamed.ConfigHolder;
import unnamed.DisplayUtils;
import unnamed.FabHost;
import unnamed.FeatureGate;
import unnamed.FlexibleWrapper;
import unnamed.LoadingListener;
import unnamed.ActionMenuListener;
import unnamed.BaseAppsFrg;
import unnamed.IdMasks;
import unnamed.MenuUtil;
import unnamed.Messages;
import unnamed.ApiWrapperUtilWnd;
import unnamed.AppHelperUtilsWnd;
import com.lorsaza.gphone.app2sd.group.ui.CastHelperWnd;
import androidx.appcompat.view.menu.MenuBuilder;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.PlatformUtils;
import unnamed.PreferenceItem;
import unnamed.PrefsStore;
import unnamed.SearchViewMenuController;
import unnamed.Strings;
import unnamed.ThemeUtils;
import unnamed.ToastUtil;
import unnamed.TypedHolder4;
import unnamed.TypedWrapper;

/**
 * The fields below are filled in onCreate, so the listener callbacks this class implements rely on
 * onCreate having run first.
 */
public final class ArchiveAppsWnd extends BaseMainActivity implements ActionMenuListener, FabHost, LoadingListener {

	public static final int FIRST_PAGE;
	// encoded string data, decoded at runtime
	private static final short[] shortTable;
	/**
	 * Created in onCreate; applyTopWindow switches its pagingEnabled flag.
	 */
	public MyViewPager viewPager;
	public FloatingActionButton fab;
	/**
	 * Read from a boolean resource during onCreate.
	 */
	public boolean isTablet;
	public MyPagerSlidingTabStrip tabStrip;
	/**
	 * Found inside the action bar's custom view; reset by ArchiveAppsFrg.onResume and rewritten by
	 * onAppCountChanged.
	 */
	public TextView countText;
	/**
	 * The last value of PrefsWnd.isPrefEnabled that was seen, so onResumeFragments can tell
	 * whether the setting changed while the window was away.
	 */
	public boolean prefEnabled;
	/**
	 * Supplies currentFragment and the page title ids, and decides which page counts as current.
	 */
	public ArchiveAppsPagerAdapter pagerAdapter;

	static {
		FIRST_PAGE = 0;
		shortTable = new short[]{1316, 1328, 1325, 1326, 848, 835, 850, 857, 856, 839, 852, 878, 848, 833, 833, 878, 862,
				833, 852, 863, 878, 850, 862, 836, 863, 837, 2860, 2882, 2919, 2860, 2882, 2929, 2912, 2923, 2922, 2933,
				2918, 2882, 2931, 2931, 2928, 1328, 1393};
	}

	/**
	 * Page fragment that casts its host to ArchiveAppsWnd, so hosting it in any other activity
	 * makes those casts throw.
	 */
	public static final class ArchiveAppsFrg extends AppMenuActivity {
		@Override
		public final void onResume() {
			super.onResume();
			final ArchiveAppsWnd wnd = (ArchiveAppsWnd) getHostActivity();
			if (wnd != null) {
				// Shows zero until the current page reports its own count through
				// onAppCountChanged.
				wnd.countText.setText(String.format(Strings.getLocale(), "%d", Integer.valueOf(0)));
			}
		}

		@Override
		public final void onPause() {
			// androidx requires the call through to Fragment.onPause.
			super.onPause();
			final ArchiveAppsWnd wnd = (ArchiveAppsWnd) getHostActivity();
			if (wnd != null) {
				// The ad manager can be absent, so it is paused only when present.
				final AdManager adManager = wnd.GetAdManager();
				if (adManager != null) {
					adManager.pause(wnd);
				}
			}
		}

		@Override
		public final void onViewCreated(View view, Bundle savedInstanceState) {
			final View contentView = getContentView();
			// Attaches navigation-bar handling to the page's content view, using mode 3.
			NavigationBarHelper.attach(this, new NavBarItem(contentView, 3, true));
		}
	}

	public static void startArchiveAppsWnd(final FragmentActivity activity) {
		AppHelperUtils.decode(shortTable, 0, FeatureGate.MASK ^ 0xfffffd40, 1346);
		// The window opens only when archiving is supported; otherwise the call does nothing at
		// all.
		if (ArchivalSupport.isArchiveSupported()) {
			final Intent intent = new Intent(activity, ArchiveAppsWnd.class);
			AppHelperUtils.addFlags(intent, 0xfbfffd44 ^ FeatureGate.MASK);
			CastHelper.startActivity(activity, intent);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SetTopWnd(true);
		setContentView(2131493685);
		final boolean themeFlag = ThemeUtils.getThemeBoolean(0x80fbfd52 ^ FeatureGate.MASK, this, true);
		final View navHost = requireView(0x7f09074f ^ IdMasks.MASK);
		String[] titles = null;
		// Navigation-bar handling goes onto two views only when this call returns true; the second
		// view has the same id as the floating action button found later.
		final boolean withNavBar = applyTransparentNavigation(themeFlag, navHost, null);
		final int pageMode = AppHelperUtils.MASK ^ 0xfffffec2;
		if (withNavBar) {
			NavigationBarHelper.install(this,
					new NavBarItem(requireView(0x80f6fd16 ^ FeatureGate.MASK), pageMode, false),
					new NavigationBarHelper[]{new NavBarItem(requireView(2131297782), pageMode, false)});
		}
		SetSupportActionBar(0x7f09074d ^ IdMasks.MASK);
		final ActionBar actionBar = getSupportActionBar();
		// The count label is looked up inside the custom view set on the action bar, and the next
		// line turns on custom-view display so that label can be seen.
		countText = (TextView) ApiWrapperUtil.findView(SetActionBarCustomView(actionBar,
				0x7f0c0107 ^ IdMasks.MASK, 0xff7ffd57 ^ FeatureGate.MASK), 0x7f0907f2 ^ CastHelper.MASK);
		actionBar.setDisplayShowCustomEnabled(true);
		// Seeding the flag here means the first onResumeFragments sees no change unless the
		// setting flips in between.
		prefEnabled = PrefsWnd.isPrefEnabled();
		fab = (FloatingActionButton) requireView(2131297782);

		// viewPager is assigned inside this call; the margin, adapter and tab strip steps that
		// follow all depend on it.
		ApiWrapperUtil.setOffscreenPageLimit(viewPager = (MyViewPager) requireView(0x7f090627 ^ ApiWrapperUtil.MASK),
				pageMode);
		AppHelperUtils.setPageMarginDrawable(viewPager, 0x7f080312 ^ CastHelper.MASK);
		FeatureGate.setPageMargin(viewPager, DisplayUtils.dpToPx(AppHelperUtils.MASK ^ 0xfffffec5));
		// The adapter goes onto the pager before the tab strip is bound to it, so the strip has
		// pages to show when it is bound.
		final ArchiveAppsPagerAdapter adapter = pagerAdapter = new ArchiveAppsPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		(tabStrip = (MyPagerSlidingTabStrip) requireView(0x7f090621 ^ ApiWrapperUtil.MASK)).setViewPager(viewPager);
		isTablet = AppHelperUtils.getBoolean(getResources(), 0x7f0502df ^ CastHelper.MASK);
		tabStrip.setOnPageChangeListener(new TypedWrapper(this, (byte) 6));

		// Without tabs the pages are picked from an action bar list
		if (!ApiWrapperUtilWnd.usesTabs(this)) {
			AppHelperUtils.setVisibility(tabStrip, CastHelper.MASK ^ 0x2ce);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			final Context context = actionBar.getThemedContext();
			final ArchiveAppsPagerAdapter pages = pagerAdapter;
			// The drop-down labels come from the adapter's title ids, resolved through its
			// activity; if that activity is null, titles stays null.
			final int[] ids = pages.titleIds;
			final Activity activity = pages.getActivity();
			if (activity != null) {
				final int count = ids.length;
				titles = new String[count];
				for (int i = 0; i < count; i += IdMasks.MASK ^ 0x106) {
					titles[i] = FeatureGate.getString(activity, ids[i]);
				}
			}

			final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(context, 0x80f3ff6f ^ AppHelperUtils.MASK, titles);
			CastHelper.setDropDownViewResource(listAdapter, 0x7f0c036b ^ CastHelper.MASK);
			// A choice made in the drop-down is handled by a FlexibleWrapper bound to this
			// activity.
			actionBar.setListNavigationCallbacks(listAdapter, new FlexibleWrapper(this, (byte) 5));
		}

		// Runs only on a fresh start, not on recreation from saved state, so the stored launch
		// count rises once per real launch: a stored 4 is written back as 5.
		if (savedInstanceState == null) {
			final int launchCount = AppPrefs.getLaunchCount();
			PrefsStore.putValue(ApiWrapperUtil.toInteger(launchCount + 1),
					FeatureGate.decode(shortTable, 4, AppHelperUtils.MASK ^ 0xfffffed7, 817));
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuUtil.prepare(menu);

		// The started and finished flags on this shared state decide which items show below.
		final AppState appState = AppState.instance;
		InflateMenu(0x80f1fedf ^ AppHelperUtils.MASK, menu);
		FeatureGate.setItemVisible(menu, 2131297462, false);
		final int searchId = 0x7f0907ae ^ ApiWrapperUtil.MASK;
		new SearchViewMenuController(menu, ApiWrapperUtil.findItem(menu, searchId),
				new TypedHolder4(this, (byte) 6));
		final MenuItem item = ApiWrapperUtil.findItem(menu, 0x7f0905d6 ^ IdMasks.MASK);
		if (item != null) {
			ApiWrapperUtil.setChecked(item, AppPrefs.isReverseSort());
		}
		final MenuItem item1 = ApiWrapperUtil.findItem(menu, 0x7f09060a ^ CastHelper.MASK);
		if (item1 != null) {
			// Visible only while a run has started and not yet finished.
			ApiWrapperUtil.setVisible(item1,
					AppHelperUtils.isSet(appState.started) && !AppHelperUtils.isSet(appState.finished));
		}
		final MenuItem item2 = ApiWrapperUtil.findItem(menu, 0x80f6f9a1 ^ FeatureGate.MASK);
		if (item2 != null) {
			if (AppHelperUtils.isSet(appState.started)) {
				AppHelperUtils.isSet(appState.finished);
			}
			// This item is hidden whatever the state flags hold.
			ApiWrapperUtil.setVisible(item2, false);
		}
		// When no run is in progress, one item is set to never show as an action, and the search
		// item gets a different show-as-action mode.
		if (!AppHelperUtils.isSet(appState.started) || AppHelperUtils.isSet(appState.finished)) {
			final MenuItem item3 = ApiWrapperUtil.findItem(menu, 0x7f0905c3 ^ IdMasks.MASK);
			if (item3 != null) {
				FeatureGate.setShowAsAction(item3, 0);
			}
			final MenuItem item4 = ApiWrapperUtil.findItem(menu, searchId);
			if (item4 != null) {
				FeatureGate.setShowAsAction(item4, FeatureGate.MASK ^ 0xfffffd4e);
			}
		}

		// Returning true lets the menu be displayed.
		return true;
	}

	@Override
	public final void onDestroy() {
		// The billing observer is unregistered before the base teardown runs.
		BillingObserver.unregister(this);

		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The visible page gets the first chance at the item, and its pending-permission state is
		// read before it handles anything.
		final Fragment current = pagerAdapter.currentFragment;
		boolean busy;
		if (current instanceof ManageAllAppsFrg) {
			final ManageAllAppsFrg frg = (ManageAllAppsFrg) current;
			busy = frg.isPendingPermission();
			if (frg.onOptionsItemSelected(item)) {
				return true;
			}
		} else {
			busy = false;
		}

		final int itemId = ApiWrapperUtil.getItemId(item);
		if (itemId == 2131297464) {
			final int page = CastHelper.MASK ^ 0x2c2;
			AboutPolicy.show(this, ApiWrapperUtil.MASK ^ 0x375, page);
			return true;
		}
		if (itemId == 2131297470) {
			// While the current page is waiting on a permission, this item only shows a short busy
			// toast and opens nothing.
			if (busy) {
				ToastUtil.show(Toast.LENGTH_SHORT, this, Messages.getBusyText(this));
				return true;
			}
			LargeCacheWnd.open(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		final boolean enabled = PrefsWnd.isPrefEnabled();
		final boolean lastEnabled = prefEnabled;
		final String reason = FeatureGate.decode(shortTable, 26, AppHelperUtils.MASK ^ 0xfffffece, 2819);
		// If the setting changed since the last resume, the ad state is refreshed: ads are
		// requested when allowed, otherwise showAd is called with the decoded reason.
		if (enabled != lastEnabled) {
			prefEnabled = enabled;
			if (BaseAppsFrg.canShowAds(this)) {
				requestAd();
			} else {
				showAd(reason);
			}
		}

		// Only on the first fragment resume is the same refresh repeated and an interstitial
		// shown. If the setting also changed, both blocks run on that one call.
		if (GetResumeFragmentsCalledCount() == 1) {
			if (BaseAppsFrg.canShowAds(this)) {
				requestAd();
			} else {
				showAd(reason);
			}
			AdInterstitialManager.Companion.show(this);
		}
	}

	@Override
	public final void onSupportActionModeFinished(final ActionMode actionMode) {
		super.onSupportActionModeFinished(actionMode);

		// Swiping comes back once the action mode ends.
		CastHelperWnd.setPagingEnabled(this, true);
	}

	@Override
	public final void onSupportActionModeStarted(final ActionMode actionMode) {
		super.onSupportActionModeStarted(actionMode);

		// Swiping is turned off while an action mode is active, so the page the mode was started
		// on stays in view.
		CastHelperWnd.setPagingEnabled(this, false);
	}

	public final void applyTopWindow(final boolean topWindow) {
		// The drawer, swiping and the tabs all follow the same single flag.
		setDrawerEnabled(topWindow);
		viewPager.pagingEnabled = topWindow;
		tabStrip.setTabsEnabled(topWindow);
	}

	@Override
	public final void inflateDrawerMenu(final MenuInflater mi, final MenuBuilder menu) {
		ApiWrapperUtil.inflateMenu(mi, 0x80f1fd67 ^ FeatureGate.MASK, menu);
		final MenuItem hmi = menu.findItem(0x7f0905a6 ^ IdMasks.MASK);
		if (hmi != null) {
			// Marks one drawer entry as checked every time the drawer menu is inflated.
			ApiWrapperUtil.setChecked(hmi, true);
		}
	}

	@Override
	public final void onViewDetached() {
		AppPrefs.isLicensed(this);
	}

	@Override
	public final boolean onPrepareDrawerMenu(Menu menu) {
		final MenuItem iapMenuItem = menu.findItem(0x7f0905d5 ^ IdMasks.MASK);
		boolean ret;
		// The result is true if this item exists. The item is shown only when root access is
		// available.
		if (iapMenuItem != null) {
			ApiWrapperUtil.setVisible(iapMenuItem, PreferenceItem.hasRootAccess());
			ret = true;
		} else {
			ret = false;
		}

		// When size history is unsupported and its item exists, the item is hidden and true is
		// returned. For example, with no purchase item, unsupported history and the history item
		// present, the result is true.
		if (!ArchivalSupport.isSizeHistorySupported()) {
			final MenuItem usageHistory = menu.findItem(0x80f6fa66 ^ AppHelperUtils.MASK);
			if (usageHistory != null) {
				ApiWrapperUtil.setVisible(usageHistory, false);
				return true;
			}
		}

		return ret;
	}

	@Override
	public final FloatingActionButton getFab() {
		// Returns null until onCreate has run.
		return fab;
	}

	@Override
	public final void onUsagePermissionResult(boolean granted) {
		// The list is refreshed only when permission was granted and the visible page is a
		// ManageAllAppsFrg.
		if (granted) {
			final Fragment frg = pagerAdapter.currentFragment;
			if (frg instanceof ManageAllAppsFrg) {
				((ManageAllAppsFrg) frg).refreshAppList(true);
			}
		}
	}

	@Override
	public final boolean onMenuAction(Fragment page) {
		// Only the visible page may act on menu commands; pages in the background get false.
		return pagerAdapter.isCurrentPage(page);
	}

	@Override
	public final void onAdVisibility(boolean validSelection) {
		// A purchase is requested only when the app is unlicensed and the selection is valid.
		if (!AppPrefs.isLicensed(this) && validSelection) {
			BillingObserver.requestPurchase(this);
		}
	}

	/** The static form the tab listeners call: selects the page as selectPage does. */
	public static void selectTab(ArchiveAppsWnd wnd, int position) {
		wnd.selectPage(position);
	}

	public final void selectPage(int position) {
		final ActionBar actionBar = getSupportActionBar();
		// In drop-down mode the list selection is kept in step with the page.
		if (!ApiWrapperUtilWnd.usesTabs(this)) {
			actionBar.setSelectedNavigationItem(position);
		}
		// setCurrentItem is skipped when the pager is already on that page, so a call that comes
		// from a page-change callback does not set the same page again.
		if (position != AppHelperUtils.getCurrentItem(viewPager)) {
			viewPager.setCurrentItem(position);
		}
	}

	@Override
	public final void onAppCountChanged(final ManageAllAppsFrg fa, int count) {
		// Counts from pages that are not current are ignored, so the title always matches the
		// visible list.
		if (pagerAdapter.isCurrentPage(fa)) {
			final TextView view = countText;
			final Locale locale = Strings.getLocale();
			final Integer value = ApiWrapperUtil.toInteger(count);
			final Object[] args = new Object[1];
			args[FeatureGate.MASK ^ 0xfffffd44] = value;
			// The count is formatted with the app's locale, using a pattern decoded from the table
			// at offset 41.
			ApiWrapperUtil.setText(view,
					ApiWrapperUtil.format(locale,
							AppHelperUtils.decode(shortTable, 41, AppHelperUtils.MASK ^ 0xfffffec3, 1301), args));
		}
	}

	@Override
	public final boolean onDrawerMenuItemSelected(final MenuItem item) {
		final int id = ApiWrapperUtil.getItemId(item);
		if (id == 2131297439) {
			MoveAppsWnd.startMoveApps(this);
			return true;
		}
		// Computed once here and shared by every intent this method builds.
		final int flags = 0xfbfffd44 ^ FeatureGate.MASK;
		if (id == 2131297438) {
			final Intent intent = new Intent(this, ManageAllAppsWnd.class);
			AppHelperUtils.addFlags(intent, flags);
			AppHelperUtils.startActivity(this, intent);
			return true;
		}
		if (id == 2131297465) {
			HideAppsWnd.launch(this);
			return true;
		}
		// the archive item leads to this window itself
		if (id != 2131297441) {
			if (id == 2131297452) {
				final Intent intent = new Intent(this, FreezeAppsWnd.class);
				AppHelperUtils.addFlags(intent, flags);
				AppHelperUtils.startActivity(this, intent);
				return true;
			}
			if (id == 2131297472) {
				AppHelperUtilsWnd.getGroupsHelper();
				final Intent intent = new Intent(this, ShowAppsOfGroupsWnd.class);
				AppHelperUtils.addFlags(intent, flags);
				CastHelper.startActivity(this, intent);
				return true;
			}
			if (id == 2131297444) {
				final Intent intent = new Intent(this, DashboardWnd.class);
				AppHelperUtils.addFlags(intent, flags);
				CastHelper.startActivity(this, intent);
				return true;
			}
			// The size-history item opens its window only when history is supported; otherwise the
			// method returns false to report the item as not handled.
			if (id != 2131297447) {
				if (id == 2131297494) {
					AppPrefs.openUpgrade(this);
					return true;
				}
				if (id == 2131297436) {
					AboutWnd.applyLayout(this);
					return true;
				}
				if (id == 2131297490) {
					final Intent intent = new Intent(this, PrefsWnd.class);
					// PrefsWnd receives this window's component as the caller and a page number as
					// an int extra.
					ApiWrapperUtil.putExtraComponent(intent, PrefsWnd.KEY_CALLER,
							new ComponentName(this, ApiWrapperUtil.getClassName(this)));
					FeatureGate.putExtraInt(intent, PrefsWnd.KEY_PAGE, CastHelper.MASK ^ 0x2c4);
					AppHelperUtils.startActivity(this, intent);
					return true;
				}
				if (id == 2131297476) {
					AppPrefs.openHelp(this);
					return true;
				}
				if (id == 2131297496) {
					ToastUtil.showMessage(this, FeatureGate.MASK ^ 0xfffffcd4);
					return true;
				}
				// Ids not matched above go to the base navigation handler.
				return super.onNavigationItemSelected(item);
			}
			if (!ArchivalSupport.isSizeHistorySupported()) {
				return false;
			}
			if (ArchivalSupport.isSizeHistorySupported()) {
				CastHelper.startActivity(this, new Intent(this, DeviceSizeHistoryWnd.class));
				return true;
			}
		}
		// Reached by the item for this same window, which is consumed without any action.
		return true;
	}

}
