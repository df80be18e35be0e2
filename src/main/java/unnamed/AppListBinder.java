/*
 * Binds installed-app entries to list rows and runs the per-app actions offered from those rows.
 * createViewHolder inflates either a compact or a detailed row and stores a holder in the row's
 * tag. bindAppRow later reads that tag back through getViewHolder and fills in the label, icon,
 * badges and size or date text according to the sort type. A long press goes through
 * openContextMenu, where actionListener may claim it before populateContextMenu wires menu items
 * to handlers that capture this binder and the row's item. Static helpers open the system app
 * details screen, a store page, a launch intent or a share chooser.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppListBinder {
	public final BaseAppsFrg host;
	/**
	 * May be null; when set, openContextMenu asks it first and stops if onAppItemLongClick returns
	 * true.
	 */
	public AppItemCallbacks actionListener;
	/**
	 * With allowSwitch, enables the add-to-list menu item and the selection badge; when both flags
	 * are false, that item is hidden and bindAppRow leaves the badge visibility untouched.
	 */
	public final boolean allowMove;
	public final boolean allowSwitch;
	/**
	 * When false, bindAppRow hides both badges on every row.
	 */
	public final boolean showBadges;
	public final int menuResId;
	/**
	 * Chooses the layout inflated by createViewHolder; bindAppRow branches on the holder's own
	 * simple flag, so changing this only affects rows created afterwards.
	 */
	public boolean useSimpleLayout = true;
	public final LayoutInflater inflater;
	public final MenuInflater menuInflater;
	/**
	 * One instance is shared by the icon of every detailed row.
	 */
	public final FabClickListener clickListener = new FabClickListener(this, (byte) 2);
	/**
	 * True only while showContextMenu runs inside openContextMenu, and reset afterwards even if
	 * that call throws.
	 */
	public boolean contextMenuOpening;
	/**
	 * Static and shared by all instances: null until openAppDetails first reaches its resolve
	 * check, then it holds that answer for the rest of the process.
	 */
	public static Boolean appInfoResolvable;

	public AppListBinder(BaseAppsFrg host, boolean allowMove, boolean allowSwitch,
		boolean showBadges, int menuResId) {
		this.host = host;
		this.allowMove = allowMove;
		this.allowSwitch = allowSwitch;
		this.showBadges = showBadges;
		this.menuResId = menuResId;

		Activity activity = host.getActivity();
		inflater = LayoutInflater.from(activity);
		// The host must already be attached; with no activity the inflater lookups above fail.
		menuInflater = (activity instanceof blBaseGgFrgWnd)
			? ((blBaseGgFrgWnd) activity).GetActivityMenuInflater()
			: activity.getMenuInflater();

		activity.getResources().getDrawable(2131231174);
	}

	/**
	 * Returns the holder that createViewHolder stored in the tag, or null for an untagged view or
	 * a tag of another type, so callers must check for null.
	 */
	public static AppRowHolder getViewHolder(View view) {
		Object tag = view.getTag();
		if (tag == null) {
			return null;
		}
		if (tag instanceof AppRowHolder) {
			return (AppRowHolder) tag;
		}
		return null;
	}

	/**
	 * The caller's showToast is passed as the tip switch, while the failure toast is always
	 * enabled; no fragment, no-history off, request code 10000.
	 */
	final public static boolean openAppInfo(final FragmentActivity wnd, final String pkg, final boolean showToast, final int iStartFrom, View animSrcView) {
		return openAppDetails(wnd, null, pkg, 10000, true, showToast, false, iStartFrom, animSrcView);
	}

	/**
	 * Any failure, whether a missing launch intent or a thrown error, ends in the long toast and
	 * false.
	 */
	public final static boolean launchApp(Context context, AppItem item) {
		try {
			final Intent intent = context.getPackageManager().getLaunchIntentForPackage(item.packageName);
			if (intent != null) {
				context.startActivity(intent);
				return true;
			}
		} catch (Throwable t) {
			// no-op
		}
		ToastUtil.show(context, 2131886799, Toast.LENGTH_LONG);
		return false;
	}

	/**
	 * A positive iMarketReq starts the store intent for a result under that code; zero or less
	 * starts it without one.
	 */
	public final static boolean openMarketPage(int iMarketReq, Object obj, String pkgName) {
		Activity activity = null;
		if (obj instanceof Activity) {
			activity = (Activity) obj;
		} else if (obj instanceof Fragment) {
			activity = ((Fragment) obj).getActivity();
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + pkgName));
		try {
			if (iMarketReq > 0) {
				if (obj instanceof Activity) {
					((Activity) obj).startActivityForResult(intent, iMarketReq);
				} else if (obj instanceof Fragment) {
					((Fragment) obj).startActivityForResult(intent, iMarketReq, null);
				}
			} else {
				if (obj instanceof Activity) {
					((Activity) obj).startActivity(intent);
				} else if (obj instanceof Fragment) {
					((Fragment) obj).startActivity(intent);
				}
			}
			return true;
		} catch (android.content.ActivityNotFoundException e) {
			// The dialog needs an activity, so when obj yields none the failure is reported only
			// through the false return.
			if (null != activity) {
				final int resId = 2131886801;
				androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
				builder.setMessage(resId);
				builder.setTitle(2131886800);
				builder.setPositiveButton(android.R.string.ok, null);
				builder.show();
			}
			return false;
		}
	}

	/**
	 * Returns true as soon as one of two intents is started. It first optionally shows a tip, then
	 * tries the standard details action, then an explicit settings component, and finally shows an
	 * optional toast.
	 */
	public final static boolean openAppDetails(final Activity activity, final Fragment frg, final String pkg, final int iMarketReq, final boolean showToast, boolean showTip, boolean noHistory, final int iStartFrom, final View animSrcView) {

		if (null == activity) {
			return false;
		}

		/* usage tip */
		if (showTip) {
			// Zero means no tip. Sources 0, 2, 3, 4, 6, 7 and 8 each select one message, but only
			// when tip popups are enabled; any other source shows nothing.
			int resId = 0;

			if (iStartFrom == 4) {
				if (PrefsWnd.isTipPopupEnabled()) {
					resId = 2131886446;
				}
			} else if (iStartFrom == 3
				|| iStartFrom == 2) {
				if (PrefsWnd.isTipPopupEnabled()) {
					if (iStartFrom == 2) {
						resId = 2131886461;
					} else {
						resId = 2131886999;
					}
				}
			} else if (iStartFrom == 7
				|| iStartFrom == 6) {
				if (PrefsWnd.isTipPopupEnabled()) {
					if (iStartFrom == 6) {
						resId = 2131886154;
					} else {
						resId = 2131886912;
					}
				}
			} else if (iStartFrom == 8) {
				if (PrefsWnd.isTipPopupEnabled()) {
					resId = 2131886363;
				}
			} else if (iStartFrom == 0) {
				if (PrefsWnd.isTipPopupEnabled()) {
					resId = 2131886698;
				}
			}
			if (resId != 0) {
				PersistentToastSrvc.show(activity, activity.getString(resId));
			}
		}

		PackageManager pm = activity.getPackageManager();

		final OptionsHolder rawOptions;
		if (animSrcView == null) {
			rawOptions = null;
		} else {
			// The scale-up starts from the view's top-left corner as a square whose side is the
			// smaller dimension: a 120 by 80 view gives an 80 by 80 start.
			int zoomSize = Math.min(animSrcView.getWidth(), animSrcView.getHeight());
			rawOptions = new OptionsHolder(ActivityOptions.makeScaleUpAnimation(animSrcView, 0, 0, zoomSize, zoomSize));
		}

		try {
			Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", pkg, null));
			if (noHistory) {
				// setFlags replaces any flags already on the intent rather than adding to them.
				intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			}
			// whether the settings screen resolves is checked once and cached
			Boolean probablyResolvable = appInfoResolvable;
			// Only the first call pays for the resolve lookup; every later call, for any package,
			// reuses the cached answer.
			if (probablyResolvable == null) {
				probablyResolvable = intent.resolveActivityInfo(pm, 0) != null;
				appInfoResolvable = probablyResolvable;
			}
			if (!probablyResolvable) {
				// Throwing sends an unresolvable screen down the same fallback path as a start
				// that fails.
				throw new Exception();
			}
			// A fragment, when given, starts the intent itself, so the result under iMarketReq is
			// delivered to it rather than to the activity.
			if (null != frg) {
				frg.startActivityForResult(intent, iMarketReq, rawOptions == null ? null : rawOptions.activityOptions.toBundle());
			} else {
				activity.startActivityForResult(intent, iMarketReq, rawOptions == null ? null : rawOptions.activityOptions.toBundle());
			}
			return true;
		} catch (Exception e) {
			ComposeStates.log(activity, "failed to open AppInfo with Settings.ACTION_APPLICATION_DETAILS_SETTINGS for " + pkg + ", change to use another way!");
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Targets a fixed settings component and passes the package under two extra keys;
				// unlike the first attempt, it is resolved on every call.
				intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
				intent.putExtra("com.android.settings.ApplicationPkgName", pkg);
				intent.putExtra("pkg", pkg);
				if (intent.resolveActivityInfo(pm, 0) == null) {
					throw new Exception();
				}
				if (null != frg) {
					frg.startActivityForResult(intent, iMarketReq, rawOptions == null ? null : rawOptions.activityOptions.toBundle());
				} else {
					activity.startActivityForResult(intent, iMarketReq, rawOptions == null ? null : rawOptions.activityOptions.toBundle());
				}
				return true;
			} catch (Throwable tr) {
				// no-op
			}
			// Reached only after both attempts fail.
			if (showToast) {
				ToastUtil.show(activity, 2131886791, Toast.LENGTH_LONG);
			}
		}
		return false;
	}

	/**
	 * Clears and reuses sb. The first line is nPureData; with hasExtData a second line shows
	 * nTotalData minus nPureData, so 10 and 14 give a second line formatted from 4.
	 */
	public static void setSizeText(TextView tv, boolean isSelected, boolean hasExtData, long nPureData, long nTotalData, StringBuilder sb) {
		sb.setLength(0);
		sb.append(FormatUtils.formatSize(2, nPureData, false));

		long nExtData = 0;
		if (hasExtData) {
			nExtData = (nTotalData - nPureData);
			sb.append('\n');
			sb.append(FormatUtils.formatSize(2, nExtData, false));
		}
		tv.setText(sb.toString());
		// The text is enabled only for the selected column with a positive value; without extra
		// data nExtData stays 0, so only nPureData counts.
		tv.setEnabled(isSelected && (nPureData > 0 || nExtData > 0));
	}

	/**
	 * Builds subject and body from string resources with the app label, its store page link and
	 * this app's name, then always shows a chooser; if no activity handles it, a dialog is shown
	 * instead.
	 */
	public static void shareApp(Context context, AppItem item) {
		try {
			Intent fIntent = new Intent(Intent.ACTION_SEND);
			String subject = context.getString(2131886936, item.label);
			Random random = RandomHolder.random;
			fIntent.putExtra(Intent.EXTRA_TEXT, context.getString(2131886935, item.label, "https://play.google.com/store/apps/details?id=" + item.packageName, AlertBuilder.getCurrent().getAppName(), "https://link.example/app"));
			fIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			fIntent.setType("text/plain");
			context.startActivity(Intent.createChooser(fIntent, context.getString(2131886258)));
		} catch (android.content.ActivityNotFoundException e) {
			final int resId = 2131886887;
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
			builder.setMessage(resId);
			builder.setTitle(2131886792);
			builder.setPositiveButton(2131886365, null);
			builder.show();
		}
	}

	public final void populateContextMenu(ContextMenu menu, View target) {
		AppRowHolder vh;
		AppItem appItem;
		do {
			// Stops before inflating anything when the target has no holder or the holder has no
			// item, so the menu stays empty.
			if (null == (vh = getViewHolder(target)) || null == (appItem = vh.item)) {
				return;
			}
		} while (false);

		final Activity activity = host.getActivity();
		menuInflater.inflate(menuResId, menu);
		menu.setHeaderTitle(appItem.label);
		MenuItem mi;
		// Each item is looked up separately, so a menu resource lacking any of these ids simply
		// skips it; the byte tells the shared handler which action to run.
		if (null != (mi = menu.findItem(R.id.app_move_local))) {
			mi.setOnMenuItemClickListener(new MenuItemClickHandler(this, appItem, (byte) 0));
		}
		if (null != (mi = menu.findItem(R.id.app_move_sd))) {
			mi.setOnMenuItemClickListener(new MenuItemClickHandler(this, appItem, (byte) 1));
		}
		if (null != (mi = menu.findItem(R.id.app_view))) {
			mi.setOnMenuItemClickListener(new ViewMenuClickListener(activity, appItem, target));
		}
		if (null != (mi = menu.findItem(R.id.app_share))) {
			// Share is offered only for movable items.
			if (appItem.movable) {
				mi.setOnMenuItemClickListener(new MenuItemClickHandler(this, appItem, (byte) 2));
			} else {
				mi.setVisible(false);
			}
		}
		if (null != (mi = menu.findItem(R.id.app_launch))) {
			// Items that depend on a launch intent are hidden when the package has none.
			if (appItem.hasLaunchIntent(activity.getPackageManager())) {
				mi.setOnMenuItemClickListener(new MenuItemClickHandler(this, appItem, (byte) 3));
			} else {
				mi.setVisible(false);
			}
		}
		if (null != (mi = menu.findItem(R.id.app_ui_add_to_app2sd))) {
			if (allowMove || allowSwitch) {
				String pkgName = appItem.packageName;
				String key = PrefsWnd.componentKey;
				// The title reflects whether the package is already in the selected set, and the
				// same handler toggles it.
				if (AppPrefs.isInSelectedPackages(pkgName)) {
					mi.setTitle(2131886679);
				} else {
					mi.setTitle(2131886678);
				}
				mi.setOnMenuItemClickListener(new MenuItemClickHandler(this, appItem, (byte) 4));
			} else {
				mi.setVisible(false);
			}
		}
		if (null != (mi = menu.findItem(R.id.app_app_ops))) {
			// The item is shown explicitly when flags exist, since the inflated menu's default is
			// not relied on.
			if (appItem.permissionFlags == 0) {
				mi.setVisible(false);
			} else {
				mi.setVisible(true);
				mi.setOnMenuItemClickListener(new PkgMenuItemClickListener(activity, appItem, (byte) 0));
			}
		}
		if (null != (mi = menu.findItem(R.id.app_app_ui_settings))) {
			if (appItem.hasLaunchIntent(activity.getPackageManager())) {
				mi.setOnMenuItemClickListener(new PkgMenuItemClickListener(activity, appItem, (byte) 1));
			} else {
				mi.setVisible(false);
			}
		}
	}

	/**
	 * Does nothing for a null view, a detached host or an invalid window.
	 */
	public final void openContextMenu(View view) {
		if (null == view) {
			return;
		}

		final FragmentActivity wnd = host.getActivity();
		if (null == wnd || blBaseGgFrgWnd.IsWndInvalid(wnd)) {
			return;
		}

		/* abort this, if context menu handler intercept */ {
			if (null != actionListener) {
				AppRowHolder vh = getViewHolder(view);
				if (null != vh) {
					AppItem ai = vh.item;
					view.getContext();
					// A true result consumes the long press; otherwise the context menu opens as
					// usual.
					if (null != ai && actionListener.onAppItemLongClick(ai, view)) {
						return;
					}
				}
			}
		}

		View convertView = view;
		// Only views still attached to a parent show the menu; any error is swallowed so the flag
		// is always cleared.
		if (null != convertView && null != convertView.getParent()) {
			contextMenuOpening = true;
			try {
				convertView.showContextMenu();
			} catch (Throwable tr) {
				// no-op
			}
			contextMenuOpening = false;
		}
	}

	/**
	 * Rows without a holder are ignored. A null item still binds, showing "null" and "0"
	 * placeholders and clearing the holder's item.
	 */
	public final void bindAppRow(AppItem appItem, ViewGroup convertView, int sortType, boolean isPremium, boolean allowCacheCleanup, boolean isSelectMode, boolean isChecked, ImageLoader loader, PackageManager pm) {
		final AppRowHolder vh = getViewHolder(convertView);
		if (null == vh) {
			return;
		}
		// Stored first so that later menu and click handling on this row sees the current item.
		vh.item = appItem;
		final String packageName;

		/* text/label */ {
			String label;
			if (null == appItem) {
				label = "null";
			} else {
				label = appItem.label;
				final Random random = RandomHolder.random;
				Context context = AlertBuilder.getContext();
				String key = PrefsWnd.componentKey;
				boolean isRootMode = AppPrefs.isRootAppMover();
				boolean isGrantedLocation = false;
				// The "@" suffix is added only for items movable to SD. In root mode, install
				// location 1 or an unreadable package (-1) qualifies, while a missing appInfo
				// gives 0, which does not; otherwise hasDefaultLocation decides.
				if (appItem.movableToSd) {
					if (isRootMode) {
						PackageManager packageManager = context.getPackageManager();
						ApplicationInfo appInfo = appItem.appInfo;
						int location;
						if (null == appInfo) {
							location = 0;
						} else {
							long flags = PackageUtils.packageInfoFlags;
							AtomicInteger counter = SequenceCounter.value;
							PackageInfo pkgInfo = PackageUtils.getPackageInfo(packageManager, appInfo.packageName, flags);
							// -1 when the package info can't be read
							location = (null != pkgInfo) ? pkgInfo.installLocation : -1;
						}
						isGrantedLocation = location == 1 || location == -1;
					} else {
						isGrantedLocation = appItem.hasDefaultLocation;
					}
				}
				if (isGrantedLocation) {
					label = StringHelper.appendSuffix(label, "@");
				}
			}
			final TextView tv = vh.label;
			tv.setText(label);
			tv.setVisibility(View.VISIBLE);

			/* icon */ {
				packageName = (null == appItem) ? null : appItem.packageName;
				if (null != packageName) {
					// Icon loading is skipped when there is no package name.
					loader.loadImage(packageName, vh.icon, pm);
				}
			}

			do /* badges */ {
				boolean isVisible = (null != appItem);
				// Both badges are hidden when badges are off or the item is null, and the rest of
				// the block is skipped.
				if (!showBadges || !isVisible) {
					vh.badge.setVisibility(View.INVISIBLE);
					vh.permissionBadge.setVisibility(View.INVISIBLE);
					break;
				}

				do /* app2sd list */ {
					if (!allowMove && !allowSwitch) {
						break;
					}

					String key = PrefsWnd.componentKey;
					isVisible = AppPrefs.isInSelectedPackages(packageName);
					vh.badge.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
				} while (false);

				// The permission badge tracks whether permissionFlags is nonzero.
				isVisible = (appItem.permissionFlags != 0);
				vh.permissionBadge.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
			} while (false);
		}

		/* size related */
		if (vh.simple) {
			// createViewHolder passed true to SimpleViewHolder, so the simple flag guarantees this
			// cast matches.
			final SimpleViewHolder h = (SimpleViewHolder) vh;
			StringBuilder sb = null;
			View cv = null;
			final int order = sortType;
			TextView tv = h.sizeText;

			if (null == appItem) {
				tv.setText("0");
			} else {
				// The single text follows the sort: 1 external ("d:"), 3 internal ("a:"), 2 cache
				// ("c:"), 5 update time, 6 install time, 7 installer, 8 looked-up label or a
				// fallback string, and anything else the total size. For example, sort 3 shows
				// "a:" followed by the internal size.
				switch (order) {
					case 1: {
						sb = new StringBuilder();
						sb.append("d:");
						long nSize = appItem.getExternalSize(isPremium);
						sb.append(FormatUtils.formatSize(2, nSize, false));
						tv.setText(sb.toString());
						break;
					}
					case 3: {
						sb = new StringBuilder();
						sb.append("a:");
						long nSize = appItem.getInternalSize(isPremium);
						sb.append(FormatUtils.formatSize(2, nSize, false));
						tv.setText(sb.toString());
						break;
					}
					case 2: {
						sb = new StringBuilder();
						sb.append("c:");
						long nSize = appItem.getSize(isPremium, allowCacheCleanup);
						sb.append(FormatUtils.formatSize(2, nSize, false));
						tv.setText(sb.toString());
						break;
					}
					case 5: {
						cv = tv;
						tv.setText(SystemStorageUtils.formatDateRangeDefault(cv.getContext(), appItem.lastUpdateTime, System.currentTimeMillis()));
						break;
					}
					case 6: {
						cv = tv;
						tv.setText(SystemStorageUtils.formatDateRangeDefault(cv.getContext(), appItem.firstInstallTime, System.currentTimeMillis()));
						break;
					}
					case 7: {
						tv.setText(appItem.installerLabel);
						break;
					}
					case 8: {
						cv = tv;
						if (LabelUtils.isSupported()) {
							tv.setText(LabelUtils.lookup(cv.getContext(), appItem.packageName));
						} else {
							tv.setText(cv.getContext().getString(2131886805));
						}
						break;
					}
					default: {
						sb = new StringBuilder();
						sb.append(FormatUtils.formatSize(2, appItem.getTotalSize(isPremium), false));
						tv.setText(sb.toString());
						break;
					}
				}
			}
			// Rows appear checked only in select mode.
			h.checkBox.setChecked(isSelectMode && isChecked);
		} else {
			final DetailedViewHolder h = (DetailedViewHolder) vh;
			View cv = null;
			TextView tv = h.totalSize;

			if (null == appItem) {
				tv.setText("0");
				tv = h.internalSize;
				tv.setText("0");
				tv = h.externalSize;
				tv.setText("0");
				tv = h.cacheSize;
				tv.setText("0");
			} else {
				StringBuilder sb = new StringBuilder(64);

				// app total size
				tv = h.totalSize;
				// Each cell shows the non-premium value, and, when isPremium, a second line with
				// the difference to the premium value. A cell and its label are enabled only for
				// the active sort: 0 total, 3 internal, 1 external, 2 cache.
				setSizeText(tv, 0 == sortType, isPremium, appItem.getTotalSize(false), appItem.getTotalSize(true), sb);
				tv = h.totalLabel;
				tv.setEnabled(0 == sortType);

				// app internal size
				tv = h.internalSize;
				setSizeText(tv, 3 == sortType, isPremium, appItem.getInternalSize(false), appItem.getInternalSize(true), sb);
				tv = h.internalLabel;
				tv.setEnabled(3 == sortType);

				// app external size
				tv = h.externalSize;
				setSizeText(tv, 1 == sortType, isPremium, appItem.getExternalSize(false), appItem.getExternalSize(true), sb);
				tv = h.externalLabel;
				tv.setEnabled(1 == sortType);

				// app cache size
				tv = h.cacheSize;
				setSizeText(tv, 2 == sortType, isPremium,
					appItem.getSize(false, allowCacheCleanup), appItem.getSize(true, allowCacheCleanup), sb);
				tv = h.cacheLabel;
				tv.setEnabled(2 == sortType);
			}

			// package name
			tv = h.packageView;
			// The package line is hidden for a null item.
			tv.setVisibility((null == packageName) ? View.GONE : View.VISIBLE);
			if (null != packageName) {
				tv.setText(packageName);
			}

			// verInfo
			tv = h.versionView;
			tv.setVisibility((null == appItem) ? View.GONE : View.VISIBLE);
			if (null != appItem) {
				String vName = appItem.versionName;
				cv = tv;
				Context context = cv.getContext();
				long currentTime = System.currentTimeMillis();
				String dateRangeStr = SystemStorageUtils.formatDateRangeDefault(context, appItem.lastUpdateTime, currentTime);
				// Uses the "v"-prefixed version name, or the target SDK number when the name is
				// empty; Locale.US keeps those digits in ASCII.
				String versionStr = (TextUtils.isEmpty(vName))
					? String.format(Locale.US, "%d", appItem.targetSdkVersion)
					: EnumUtils.withPrefix("v", vName);

				// Sorts 5, 6 and 8 lead with their date or label and put the version in
				// parentheses; every other sort shows the version followed by the last update
				// range. The line is enabled only for those three sorts.
				if (5 == sortType) {
					versionStr = dateRangeStr + " (" + versionStr + ")";
				} else if (6 == sortType) {
					versionStr = SystemStorageUtils.formatDateRangeDefault(context, appItem.firstInstallTime, currentTime) + " (" + versionStr + ")";
				} else if (8 == sortType) {
					if (LabelUtils.isSupported()) {
						versionStr = LabelUtils.lookup(context, appItem.packageName) + " (" + versionStr + ")";
					} else {
						versionStr = context.getString(2131886805) + " (" + versionStr + ")";
					}
				} else {
					versionStr = versionStr + " (" + dateRangeStr + ")";
				}
				tv.setText(versionStr);
				tv.setEnabled((5 == sortType)
					|| (6 == sortType)
					|| (8 == sortType));
			}

			// Installer
			tv = h.installerView;
			// Hidden by default and shown only for sort 7 with a non-empty installer label.
			tv.setVisibility(View.GONE);
			if (null != appItem) {
				if (7 == sortType) {
					String txt = appItem.installerLabel;
					if (!TextUtils.isEmpty(txt)) {
						tv.setVisibility(View.VISIBLE);
						tv.setText(txt);
						tv.setEnabled(true);
					}
				}
			}
			h.checkBox.setChecked(isSelectMode && isChecked);
		}
	}

	/**
	 * Inflates without attaching to the parent and stores the holder in the row's tag. The row
	 * root itself serves as the checkbox, so both layouts must have a Checkable root, or the cast
	 * fails.
	 */
	public final ViewGroup createViewHolder(ViewGroup parent) {
		ViewGroup layout;
		if (useSimpleLayout) {
			layout = (ViewGroup) inflater.inflate(2131492931, parent, false);

			// create viewHolder
			SimpleViewHolder h = new SimpleViewHolder(true);

			h.label = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.label);
			h.icon = (ImageView)AppUiUtils.findViewByIdOrNull(layout, R.id.icon);
			h.badge = (ImageView)AppUiUtils.findViewByIdOrNull(layout, R.id.badge);
			h.permissionBadge = (ImageView)AppUiUtils.findViewByIdOrNull(layout, R.id.permission_badge);
			h.sizeText = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.size);
			h.checkBox = (Checkable) layout;

			layout.setTag(h);
		} else {
			layout = (ViewGroup) inflater.inflate(2131492932, parent, false);

			// create viewHolder
			DetailedViewHolder h = new DetailedViewHolder(false);

			h.label = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.label);
			h.icon = (ImageView)AppUiUtils.findViewByIdOrNull(layout, R.id.icon);
			h.badge = (ImageView)AppUiUtils.findViewByIdOrNull(layout, R.id.badge);
			h.permissionBadge = (ImageView)AppUiUtils.findViewByIdOrNull(layout, R.id.permission_badge);
			h.checkBox = (Checkable) layout;

			h.totalSize = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.total_size);
			h.internalSize = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.internal_size);
			h.externalSize = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.external_size);
			h.cacheSize = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.cache_size);

			h.totalLabel = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.total_label);
			h.internalLabel = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.internal_label);
			h.externalLabel = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.external_label);
			h.cacheLabel = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.cache_label);

			h.packageView = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.pkg_name);
			h.versionView = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.version);
			h.installerView = (TextView)AppUiUtils.findViewByIdOrNull(layout, R.id.installer);

			layout.setTag(h);

			// icon size
			int iconSize = DisplayUtils.dpToPxRounded(32);
			ImageView iconView = h.icon;
			ViewGroup.LayoutParams lp = iconView.getLayoutParams();
			if (null != lp) {
				lp.width = iconSize;
				lp.height = iconSize;
				iconView.requestLayout();
			}
			// The icon carries the same holder as its row, so getViewHolder works on either view.
			h.icon.setTag(h);
			AppUiUtils.flashViewDelayed(h.icon, 16);
			h.icon.setOnClickListener(clickListener);
		}
		return layout;
	}
}
