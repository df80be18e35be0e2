/*
 * Builds and fills the rows of an app list held by a grid fragment, and carries the actions those
 * rows offer. inflateItemView creates a row from one of two layouts and stores a holder in its
 * tag. bindView later reads that holder back through getViewHolder and writes an entry's label,
 * icon, marks and size or date text into it. A long press goes through openContextMenu, which
 * first offers the press to actionListener and otherwise shows the system context menu that
 * populateContextMenu fills with per-item listeners. The static helpers open the store page, the
 * system app-details screen, the app itself or a share chooser, and report failure by dialog or
 * toast.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Locale;

/**
 * One instance serves one host fragment; the flags and menu resource given to the constructor
 * decide which marks bindView shows and which context-menu entries stay visible.
 */
public final class AppItemHelper
{
	// Fragment host for all internal Android interactions
	public final BaseGridFragment fragmentHost;
	// Cached layout and menu factories
	public final LayoutInflater layoutInflater;
	public final MenuInflater menuInflater;
	
	/**
	 * Chooses the row layout in inflateItemView: true gives the compact app_item row with a
	 * SimpleItemHolder, false the app_item_full row with a DetailedItemHolder.
	 */
	public boolean useCheckableLayout = true;
	/**
	 * Static cache of whether the app-details settings intent resolves on this device; it stays
	 * null until openAppSettings first checks, and that result is then shared by every later call
	 * in the process.
	 */
	public static Boolean settingsResolvable;
	
	// Feature flags
	public final boolean allowFavoriteToggle;
	/**
	 * Either this or allowFavoriteToggle enables the list-membership mark in bindView and the
	 * add/restore entry in the context menu; if both are false, that entry is hidden.
	 */
	public final boolean allowItemRemoval;
	/**
	 * When false, or when bindView gets a null item, both the favorite and recommendation marks
	 * are set invisible.
	 */
	public final boolean showStatusIcons;
	/**
	 * Menu resource inflated by populateContextMenu; each entry lookup there is null-checked, so a
	 * menu lacking an entry simply skips it.
	 */
	public final int menuResId;
	
	/**
	 * Optional hook consulted first on a long press; if its onLongClick returns true,
	 * openContextMenu shows no menu.
	 */
	public ItemTouchCallback actionListener;	
	/**
	 * Shared click listener attached to the icon of every detailed row, after that icon's tag has
	 * been set to the row holder.
	 */
	public final ViewClickDispatcher itemClickListener = new ViewClickDispatcher(2, this);	
	/**
	 * Set just around the showContextMenu call in openContextMenu and cleared afterward, even when
	 * that call throws, because the Throwable is caught before the reset.
	 */
	public boolean showingContextMenu;
	
	/**
	 * The host must already have an activity: it is dereferenced here for the inflater and
	 * resources, so a detached fragment makes construction throw.
	 */
	public AppItemHelper(BaseGridFragment host, boolean allowFavoriteToggle, boolean allowItemRemoval, boolean showStatusIcons, int menuResId)
	{
		this.fragmentHost = host;
		this.allowFavoriteToggle = allowFavoriteToggle;
		this.allowItemRemoval = allowItemRemoval;
		this.showStatusIcons = showStatusIcons;
		this.menuResId = menuResId;
		
		FragmentActivity activity = host.getActivity();
		this.layoutInflater = LayoutInflater.from(activity);
		
		// Windows of the base window class supply their own menu inflater; any other activity uses
		// its standard one.
		if (activity instanceof blBaseGgFrgWnd)
		{
			this.menuInflater = ((blBaseGgFrgWnd) activity).GetActivityMenuInflater();
		}

		else
		{
			this.menuInflater = activity.getMenuInflater();
		}
		
		activity.getResources().getDrawable(R.drawable.ic_favorite_transparent);
	}
	
	/**
	 * Opens the store listing for packageName through a market: URI, from an Activity or a
	 * Fragment host. A positive requestCode asks for a result (ActionMenuListener passes 10004),
	 * while zero or a negative value starts it without one. It returns false, after an error
	 * dialog when an activity is reachable, if no activity handles the URI.
	 */
	public static boolean openMarketPage(int requestCode, Object host, String packageName)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		
		try {
			if (requestCode > 0)
			{
				if (host instanceof Activity)
				{
					((Activity) host).startActivityForResult(intent, requestCode);
				}

				else if (host instanceof Fragment)
				{
					((Fragment) host).startActivityForResult(intent, requestCode, null);
				}
			}

			else
			{
				if (host instanceof Activity)
				{
					((Activity) host).startActivity(intent);
				}

				else if (host instanceof Fragment)
				{
					((Fragment) host).startActivity(intent);
				}
			}
		}
		
		catch (ActivityNotFoundException e)
		{
			// A fragment that is no longer attached yields a null activity here, and then no
			// dialog is shown.
			Activity activity = null;
			
			if (host instanceof Activity)
			{
				activity = (Activity) host;
			}

			else if (host instanceof Fragment)
			{
				activity = ((Fragment) host).getActivity();
			}

			if (activity != null)
			{
				new androidx.appcompat.app.AlertDialog.Builder(activity)

					.setTitle(R.string.error)
					.setMessage(R.string.app_error_play_store)
					.setPositiveButton(android.R.string.ok, null)

					.show();
			}
			
			return false;
		}
		
		return true;
	}
	
	/**
	 * Opens the system app-details screen with request code 10000, toasts allowed, no recents
	 * exclusion and no fragment, so the activity itself receives the result.
	 */
	public static boolean openAppDetails(@NonNull Activity host, String packageName, boolean showTip, int tipCode, View viewAnchor)
	{
		return openAppSettings(host, null, packageName, 10000, true, showTip, false, tipCode, viewAnchor);
	}
	
	/**
	 * Starts the package's launcher activity; a null launch intent or any thrown error falls
	 * through to a long "not found" toast and a false result.
	 */
	public static boolean launchApp(Context context, AppEntry item)
	{
		try {
			Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(item.packageName);
			if (startIntent != null)
			{
				context.startActivity(startIntent);
				return true;
			}
		}
		
		catch (Throwable e)
		{
		}
		
		ActivityNavigator.showToast(context, R.string.app_error_app_not_found, Toast.LENGTH_LONG);
		return false;
	}
	
	/**
	 * Writes one size cell: the internal size, plus, when isExternal, a second line with
	 * externalSize minus internalSize. The cell is enabled only if focused and one of those two
	 * values is positive. Example: internal 10 MB and external 25 MB with isExternal true give the
	 * formatted 10 MB and 15 MB on two lines. scratch is cleared first, so one builder can be
	 * reused across the four calls in bindView.
	 */
	public static void bindSizeLabel(@NonNull TextView view, boolean focused, boolean isExternal, long internalSize, long externalSize, @NonNull StringBuilder scratch)
	{
		scratch.setLength(0);
		scratch.append(FormatUtils.formatSize(2, internalSize, false));
		
		long externalDifference = 0L;
		
		if (isExternal)
		{
			externalDifference = externalSize - internalSize;
			scratch.append('\n');
			scratch.append(FormatUtils.formatSize(2, externalDifference, false));
		}

		view.setText(scratch.toString());
		view.setEnabled(focused && (internalSize > 0 || externalDifference > 0));
	}
	
	/**
	 * Opens the system app-details screen for packageName, optionally after a tip and with a
	 * scale-up animation from viewAnchor; a null host does nothing and returns false. The settings
	 * intent is tried first, then an explicit settings component with the package passed as
	 * extras, and true means one of them was started. When both fail, a long error toast appears
	 * if allowToast. A non-null fragmentHost starts the screen so the result reaches that fragment
	 * instead of the activity.
	 */
	public static boolean openAppSettings(Activity host, Fragment fragmentHost, String packageName, int requestCode, boolean allowToast, boolean allowTips, boolean excludeFromRecents, int tipCode, View viewAnchor)
	{
		if (host != null)
		{
			if (allowTips)
			{
				// Tip codes map to messages: 4 new, 2 move-update, 3 move, 6 sort by last
				// modification, 7 sort by install time, 8 sort by last use, 0 manual toggle; any
				// other code gives no tip. Each tip also needs the tip_popup preference, which
				// defaults to true, and zero stays the "no tip" marker tested below.
				int tipMessage = 0;
				
				if (tipCode == 4)
				{
					if (NotyPrefHandler.getPrefs(host).getBoolean("tip_popup", true))
					{
						tipMessage = R.string.app_tip_new;
					}
				}

				else if (tipCode == 3 || tipCode == 2)
				{
					if (NotyPrefHandler.getPrefs(host).getBoolean("tip_popup", true))
					{
						if (tipCode == 2)
						{
							tipMessage = R.string.app_tip_move_update;
						}

						else
						{
							tipMessage = R.string.app_tip_move;
						}
					}
				}

				else if (tipCode == 7 || tipCode == 6)
				{
					if (NotyPrefHandler.getPrefs(host).getBoolean("tip_popup", true))
					{
						if (tipCode == 6)
						{
							tipMessage = R.string.app_tip_sort_last_mod;
						}

						else
						{
							tipMessage = R.string.app_tip_sort_install_time;
						}
					}
				}

				else if (tipCode == 8)
				{
					if (NotyPrefHandler.getPrefs(host).getBoolean("tip_popup", true))
					{
						tipMessage = R.string.app_tip_sort_last_use;
					}
				}

				else if (tipCode == 0)
				{
					if (NotyPrefHandler.getPrefs(host).getBoolean("tip_popup", true))
					{
						tipMessage = R.string.app_tip_manual_toggle;
					}
				}
				
				if (tipMessage != 0)
				{
					PersistentToastSrvc.show(host, host.getString(tipMessage));
				}
			}
			
			PackageManager packageManager = host.getPackageManager();
			
			ActivityOptionsHolder animationOptions = null;
			if (viewAnchor != null)
			{
				int width = viewAnchor.getWidth();
				int height = viewAnchor.getHeight();
				int dimension = Math.min(width, height);
				// Scales up from the anchor's top-left corner using a square whose side is the
				// smaller of its width and height, so a 120×80 view starts from an 80×80 square.
				// The options are built before the try so both intents can reuse them.
				ActivityOptions options = ActivityOptions.makeScaleUpAnimation(viewAnchor, 0, 0, dimension, dimension);
				animationOptions = new ActivityOptionsHolder(options);
			}
			
			try {	
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
				
				// Exclude from recents and skip the transition animation
				if (excludeFromRecents) intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
				
				// Resolution is checked once per process; later calls reuse the answer, so where
				// the screen does not resolve, every call goes straight to the fallback.
				if (settingsResolvable == null)
				{
					 settingsResolvable = intent.resolveActivityInfo(packageManager, 0) != null;
				}
				
				if (settingsResolvable)
				{
					if (fragmentHost != null)
					{
						Bundle payload = (animationOptions == null) ? null : animationOptions.activityOptions.toBundle();
						fragmentHost.startActivityForResult(intent, requestCode, payload);
						return true;
					}

					else
					{
						Bundle payload = (animationOptions == null) ? null : animationOptions.activityOptions.toBundle();
						host.startActivityForResult(intent, requestCode, payload);
						return true;
					}
				}

				else
				{
					// Sends the unresolvable case into the same catch as a failed start, so both
					// reach the fallback intent.
					throw new Exception();
				}
			}
			
			catch (Exception e)
			{
				Logger2.log(host, "failed to open AppInfo with Settings.ACTION_APPLICATION_DETAILS_SETTINGS for " + packageName + ", change to use another way!");
				
				try {
					Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
					fallbackIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
					fallbackIntent.putExtra("com.android.settings.ApplicationPkgName", packageName);
					fallbackIntent.putExtra("pkg", packageName);

					// The fallback starts only if the explicit component exists; any error here is
					// swallowed so the toast below is still reached.
					if (fallbackIntent.resolveActivityInfo(packageManager, 0) != null)
					{
						if (fragmentHost != null)
						{
							Bundle payload = (animationOptions != null) ? animationOptions.activityOptions.toBundle() : null;
							fragmentHost.startActivityForResult(fallbackIntent, requestCode, payload);
						}
						
						else
						{
							Bundle payload = (animationOptions != null) ? animationOptions.activityOptions.toBundle() : null;
							host.startActivityForResult(fallbackIntent, requestCode, payload);
						}
						
						return true;
					}
				}
				
				catch (Throwable ee)
				{
				}
				
				if (allowToast) ActivityNavigator.showToast(host, R.string.app_error_app_settings, Toast.LENGTH_LONG);
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the row holder that inflateItemView stored in a view's tag, or null for an untagged
	 * view or a tag of another type.
	 */
	public static AppItemRowHolder getViewHolder(View view)
	{
		Object tag = view.getTag();
		if (tag == null) return null;
		
		if (tag instanceof AppItemRowHolder)
		{
			return (AppItemRowHolder) tag;
		}
		
		return null;
	}
	
	/**
	 * Shares the app's store link and name as plain text, with the current app's name in the body,
	 * through a chooser; if nothing can handle the chooser, a dialog reports the error instead.
	 */
	public static void shareApp(Context context, AppEntry item)
	{
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			String titleText = context.getString(R.string.app_share_dialog_title, item.displayLabel);
			String bodyTemplate = context.getString(R.string.app_share_body, item.displayLabel, "https://play.google.com/store/apps/details?id=" + item.packageName, AlertBuilder.getCurrent().getAppName(), "https://app.example/get");
			shareIntent.putExtra(Intent.EXTRA_TEXT, bodyTemplate);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, titleText);
			shareIntent.setType("text/plain");
			context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
		}
		
		catch (ActivityNotFoundException e)
		{
			new androidx.appcompat.app.AlertDialog.Builder(context)
			
				.setTitle(R.string.info)
				.setMessage(R.string.share_error)
				.setPositiveButton(R.string.close, null)
				
				.show();
		}
	}
	
	/**
	 * Fills a context menu for the row's item from menuResId, titled with its label, and does
	 * nothing if the view has no holder or the holder has no item. Each entry present in the menu
	 * gets a listener bound to this item. Entries that do not apply are hidden: unlock when the
	 * item is not removable, abreak and share when it is not installed, and the list entry when
	 * both list flags are false.
	 */
	public final void populateContextMenu(ContextMenu menu, View view)
	{
		AppItemRowHolder viewHolder = getViewHolder(view);
		if (viewHolder != null)
		{
			AppEntry item = viewHolder.item;
			if (item != null)
			{
				FragmentActivity host = fragmentHost.getActivity();
				menuInflater.inflate(menuResId, menu);
				menu.setHeaderTitle(item.displayLabel);
				
				MenuItem runItem = menu.findItem(R.id.menu_run);
				if (runItem != null)
				{
					runItem.setOnMenuItemClickListener(new ActionMenuListener(this, item, 0));
				}
				
				MenuItem openItem = menu.findItem(R.id.menu_open);
				if (openItem != null)
				{
					openItem.setOnMenuItemClickListener(new ActionMenuListener(this, item, 1));
				}
				
				MenuItem findItem = menu.findItem(R.id.menu_find);
				if (findItem != null)
				{
					findItem.setOnMenuItemClickListener(new AppMenuItemClickListener(host, item, view));
				}
				
				MenuItem unlockItem = menu.findItem(R.id.menu_unlock);
				if (unlockItem != null)
				{
					if (item.isRemovable())
					{
						unlockItem.setOnMenuItemClickListener(new AppMenuItemClickListener(this, host, item, 0));
					}
					
					else
					{
						unlockItem.setVisible(false);
					}
				}
				
				MenuItem abreakItem = menu.findItem(R.id.menu_abreak);
				if (abreakItem != null)
				{
					if (item.isInstalled(host.getPackageManager()))
					{
						abreakItem.setOnMenuItemClickListener(new ActionMenuListener(this, item, 2));
					}

					else
					{
						abreakItem.setVisible(false);
					}
				}
				
				MenuItem deleteFavItem = menu.findItem(R.id.menu_delete_favorite);
				if (deleteFavItem != null)
				{
					if (allowFavoriteToggle || allowItemRemoval)
					{
						String packageName = item.packageName;
						
						// The title reflects current membership, offering restore for an item
						// already in the list and add otherwise; listener kind 1 handles both
						// cases.
						if (PrefWnd.isInList(host, packageName))
						{
							deleteFavItem.setTitle(R.string.restore_from_list);
						}

						else
						{
							deleteFavItem.setTitle(R.string.add_to_list);
						}

						deleteFavItem.setOnMenuItemClickListener(new AppMenuItemClickListener(this, host, item, 1));
					}

					else
					{
						deleteFavItem.setVisible(false);
					}
				}
				
				MenuItem rcmdAppItem = menu.findItem(R.id.menu_rcmd_app);
				if (rcmdAppItem != null)
				{
					// Shown only for a nonzero recommendLevel, matching the recommendation icon in
					// bindView.
					// The level is the entry's componentFlags: the reasons not to move it.
					if (item.componentFlags == 0)
					{
						rcmdAppItem.setVisible(false);
					}

					else
					{
						rcmdAppItem.setVisible(true);
						
						RecommendAppDispatcher listener = new RecommendAppDispatcher(host, item, 1);
						rcmdAppItem.setOnMenuItemClickListener(listener);
					}
				}
				
				MenuItem shareItem = menu.findItem(R.id.menu_share);
				if (shareItem != null)
				{
					if (item.isInstalled(host.getPackageManager()))
					{
						RecommendAppDispatcher listener = new RecommendAppDispatcher(host, item, 2);
						shareItem.setOnMenuItemClickListener(listener);
					}

					else
					{
						shareItem.setVisible(false);
					}
				}
			}
		}
	}
	
	/**
	 * Handles a long press on a row, doing nothing for a null view, for a fragment without an
	 * activity, or for an activity the base window reports as invalid. actionListener gets the
	 * first chance and may consume the press. Otherwise the system context menu is shown only for
	 * a view still attached to a parent, and any error it raises is swallowed.
	 */
	public final void openContextMenu(View view)
	{
		if (view != null)
		{
			FragmentActivity host = fragmentHost.getActivity();
			
			if (host != null && !blBaseGgFrgWnd.IsWndInvalid(host))
			{
				if (actionListener != null)
				{
					AppItemRowHolder viewHolder = getViewHolder(view);
					if (viewHolder != null)
					{
						AppEntry item = viewHolder.item;
						Context context = view.getContext();
						if (item != null && actionListener.onLongClick(item, view))
						{
							return;
						}
					}
				}
				
				if (view.getParent() != null)
				{
					showingContextMenu = true;
					
					try {
						view.showContextMenu();
					}
					
					catch (Throwable e)
					{

					}
					
					showingContextMenu = false;
				}
			}
		}
	}
	
	/**
	 * Fills a row from an entry; a null item shows the label "null" and zero sizes. The label gets
	 * "@" appended when the entry can move and is marked external, decided by its own autoLocation
	 * flag or, with the root mover setting on, by the installed package's install location.
	 * labelType picks which figure the compact row shows and which cell the detailed row
	 * highlights, and both layouts are checked only when isSelected and currentState are both
	 * true.
	 */
	public final void bindView(@Nullable AppEntry item, @NonNull ViewGroup view, int labelType, boolean isMounted, boolean useInternal, boolean isSelected, boolean currentState, @NonNull ImageLoader loader, PackageManager packageManager)
	{
		AppItemRowHolder viewHolder = getViewHolder(view);
		if (viewHolder == null) return;
		
		viewHolder.item = item;

		String label;
		if (item == null)
		{
			label = "null";
		}

		else
		{
			label = item.displayLabel;
			Context appContext = AlertBuilder.getContext();
			// With the root mover setting on, the location is read live from the package manager
			// instead of the entry's cached flag.
			boolean liveLocationCheck = PrefWnd.isRootAppMoverEnabled(appContext);
			
			boolean markExternal;
			if (item.canMove)
			{
				if (!liveLocationCheck)
				{
					markExternal = item.autoLocation;
				}

				else
				{
					PackageManager appPackageManager = appContext.getPackageManager();
					ApplicationInfo appInfo = item.appInfo;
					int installLocation;
					if (appInfo == null)
					{
						installLocation = 0;
					}

					else
					{
						PackageInfo packageInfo = PackageUtils.getPackageInfo(appPackageManager, appInfo.packageName, PackageUtils.defaultFlags);
						// A package that cannot be found yields -1 and a null appInfo yields 0;
						// with the test below, 1 and -1 mark the row and every other value does
						// not, so a missing package still gets "@".
						installLocation = (packageInfo != null) ? packageInfo.installLocation : -1;
					}
					
					markExternal = installLocation == 1 || installLocation == -1;
				}
			}

			else
			{
				markExternal = false;
			}
			
			// Mark apps that prefer external storage
			if (markExternal)
			{
				label = StringUtils2.join(label, "@");
			}
		}
		
		viewHolder.labelView.setText(label);
		viewHolder.labelView.setVisibility(View.VISIBLE);
		
		String packageName = (item == null) ? null : item.packageName;
		if (packageName != null)
		{
			// A null item or package name requests no icon load at all.
			loader.loadImage(packageName, viewHolder.iconView, packageManager);
		}
		
		if (showStatusIcons && item != null)
		{
			if (allowFavoriteToggle || allowItemRemoval)
			{
				// The favorite mark is visible when the package is in the PrefWnd list; if both
				// list flags are false, this mark is left as it was.
				boolean favorite = PrefWnd.isInList(fragmentHost.getActivity(), packageName);
				viewHolder.favoriteView.setVisibility(favorite ? View.VISIBLE : View.INVISIBLE);
			}
			
			int recommendVisibility = View.INVISIBLE;
			if (item != null && item.componentFlags != 0)
			{
				recommendVisibility = View.VISIBLE;
			}
			
			viewHolder.recommendView.setVisibility(recommendVisibility);
		}
		
		else
		{
			viewHolder.favoriteView.setVisibility(View.INVISIBLE);
			viewHolder.recommendView.setVisibility(View.INVISIBLE);
		}
		
		// isSimple was fixed by the holder's constructor in inflateItemView, so this cast matches
		// the layout the row was built from.
		if (viewHolder.isSimple)
		{
			SimpleItemHolder simpleHolder = (SimpleItemHolder) viewHolder;
			TextView detailView = simpleHolder.sizeView;
			
			if (item == null)
			{
				detailView.setText("0");
			}

			else
			{
				// The compact figure by labelType: 1 data, 2 cache and 3 APK size, prefixed d:, c:
				// and a:; 5 a date range from last update to now; 6 one from first install to now;
				// 7 the installer label; 8 the last-use label when supported. 0, 4 and any other
				// value show the unprefixed total, and every size uses isMounted to pick its
				// location.
				switch (labelType)
				{
					case 1:
						long dataBytes = item.getDataSize(isMounted);
						detailView.setText("d:" + FormatUtils.formatSize(2, dataBytes, false));
						break;
					case 2:
						long cacheBytes = item.getCacheSize(isMounted);
						detailView.setText("c:" + FormatUtils.formatSize(2, cacheBytes, false));
						break;
					case 3:
						long apkBytes = item.getAppSize(isMounted, false);
						detailView.setText("a:" + FormatUtils.formatSize(2, apkBytes, false));
						break;
					case 5:
						Context context = detailView.getContext();
						long nowMillis = System.currentTimeMillis();
						long updatedAt = item.lastUpdateTime;
						detailView.setText(SystemStorageUtils.formatDateRangeDefault(context, updatedAt, nowMillis));
						break;
					case 6:
						context = detailView.getContext();
						nowMillis = System.currentTimeMillis();
						updatedAt = item.firstInstallTime;
						detailView.setText(SystemStorageUtils.formatDateRangeDefault(context, updatedAt, nowMillis));
						break;
					case 7:
						detailView.setText(item.installerLabel);
						break;
					case 8:
						if (LabelUtils.isSupported())
						{
							Context lastUseCtx = detailView.getContext();
							String lastUseLabel = LabelUtils.lookup(lastUseCtx, item.packageName);
							detailView.setText(lastUseLabel);
						}

						else
						{
							String unavailableLabel = detailView.getContext().getString(2131886776);
							detailView.setText(unavailableLabel);
						}
						break;
					default:
						long totalBytes = item.getTotalSize(isMounted);
						detailView.setText(FormatUtils.formatSize(2, totalBytes, false));
						break;
				}
			}
			simpleHolder.checkable.setChecked(isSelected && currentState);
		}
		
		else
		{
			DetailedItemHolder detailedHolder = (DetailedItemHolder) viewHolder;
			TextView totalSizeLabel = detailedHolder.sizeView;
			
			if (item == null)
			{
				totalSizeLabel.setText("0");
				detailedHolder.apkView.setText("0");
				detailedHolder.dataView.setText("0");
				detailedHolder.cacheView.setText("0");
			}

			else
			{
				// Each cell is highlighted when labelType selects it (0 total, 3 APK, 1 data, 2
				// cache), and isMounted adds the external difference line; one builder serves all
				// four calls.
				StringBuilder scratch = new StringBuilder(64);
				bindSizeLabel(totalSizeLabel, labelType == 0, isMounted, item.getTotalSize(false), item.getTotalSize(true), scratch);
				detailedHolder.totalLabel.setEnabled(labelType == 0);
				bindSizeLabel(detailedHolder.apkView, labelType == 3, isMounted, item.getAppSize(false, false), item.getAppSize(true, false), scratch);
				detailedHolder.apkLabel.setEnabled(labelType == 3);
				bindSizeLabel(detailedHolder.dataView, labelType == 1, isMounted, item.getDataSize(false), item.getDataSize(true), scratch);
				detailedHolder.dataLabel.setEnabled(labelType == 1);
				bindSizeLabel(detailedHolder.cacheView, labelType == 2, isMounted, item.getCacheSize(false), item.getCacheSize(true), scratch);
				detailedHolder.cacheLabel.setEnabled(labelType == 2);
			}
			
			TextView packageLabel = detailedHolder.packageView;
			packageLabel.setVisibility((packageName == null) ? View.GONE : View.VISIBLE);
			if (packageName != null)
			{
				packageLabel.setText(packageName);
			}
			
			TextView metadataLabel = detailedHolder.infoView;
			metadataLabel.setVisibility((item == null) ? View.GONE : View.VISIBLE);
			
			if (item != null)
			{
				// The version part is "v" plus versionName, or the numeric versionCode when the
				// name is empty. For labelType 5, 6 or 8 the date comes first and the line is
				// enabled; otherwise the version comes first, followed by the last-update range,
				// and the line is disabled.
				String versionName = item.versionName;
				
				Context context = metadataLabel.getContext();
				long now = System.currentTimeMillis();
				String lastModifiedLabel = SystemStorageUtils.formatDateRangeDefault(context, item.lastUpdateTime, now);
				
				String versionInfo;
				if (TextUtils.isEmpty(versionName))
				{
					long versionCode = item.versionCode;
					versionInfo = String.format(Locale.US, "%d", versionCode);
				}

				else
				{
					versionInfo = StringUtils2.concat("v", versionName);
				}
				
				String labelText;
				if (labelType == 5)
				{
					labelText = lastModifiedLabel + " (" + versionInfo + ")";
				}

				else if (labelType == 6)
				{
					String lastUseLabel = SystemStorageUtils.formatDateRangeDefault(context, item.firstInstallTime, now);
					labelText = lastUseLabel + " (" + versionInfo + ")";
				}

				else if (labelType == 8)
				{
					if (LabelUtils.isSupported())
					{
						String lastUseLabel = LabelUtils.lookup(context, item.packageName);
						labelText = lastUseLabel + " (" + versionInfo + ")";
					}

					else
					{
						labelText = context.getString(2131886776);
						labelText = labelText + " (" + versionInfo + ")";
					}
				}

				else
				{
					labelText = versionInfo + " (" + lastModifiedLabel + ")";
				}
				
				metadataLabel.setText(labelText);
				boolean sortMatch = labelType == 5 || labelType == 6 || labelType == 8;
				metadataLabel.setEnabled(sortMatch);
			}
			
			TextView installerLabel = detailedHolder.installerView;
			// The installer line starts hidden and is shown only for labelType 7 with a non-empty
			// installer label.
			installerLabel.setVisibility(View.GONE);
			
			if (item != null && labelType == 7)
			{
				String installerName = item.installerLabel;
				if (!TextUtils.isEmpty(installerName))
				{
					installerLabel.setVisibility(View.VISIBLE);
					installerLabel.setText(installerName);
					installerLabel.setEnabled(true);
				}
			}
			
			detailedHolder.checkable.setChecked(isSelected && currentState);
		}
	}
	
	/**
	 * Inflates one row and caches its child views in a holder set as the row's tag, so bindView
	 * can fill it without lookups. The root view itself must implement Checkable, since both
	 * holders cast it for the checked state.
	 */
	public final ViewGroup inflateItemView(ViewGroup parent)
	{
		if (useCheckableLayout)
		{
			ViewGroup itemView = (ViewGroup) layoutInflater.inflate(R.layout.app_item, parent, false);
			
			SimpleItemHolder simpleHolder = new SimpleItemHolder(true);
			simpleHolder.labelView = (TextView) ViewUtils.findView(itemView, R.id.label);
			simpleHolder.iconView = (ImageView) ViewUtils.findView(itemView, R.id.icon);
			simpleHolder.favoriteView = (ImageView) ViewUtils.findView(itemView, R.id.favorite);
			simpleHolder.recommendView = (ImageView) ViewUtils.findView(itemView, R.id.recommendation);
			simpleHolder.sizeView = (TextView) ViewUtils.findView(itemView, 2131297739);
			simpleHolder.checkable = (Checkable) itemView;
			itemView.setTag(simpleHolder);
			
			return itemView;
		}
		
		ViewGroup itemView = (ViewGroup) layoutInflater.inflate(R.layout.app_item_full, parent, false);
		
		DetailedItemHolder detailedHolder = new DetailedItemHolder(false);
		detailedHolder.labelView = (TextView) ViewUtils.findView(itemView, R.id.label);
		detailedHolder.iconView = (ImageView) ViewUtils.findView(itemView, R.id.icon);
		detailedHolder.favoriteView = (ImageView) ViewUtils.findView(itemView, R.id.favorite);
		detailedHolder.recommendView = (ImageView) ViewUtils.findView(itemView, R.id.recommendation);
		detailedHolder.checkable = (Checkable) itemView;
		detailedHolder.sizeView = (TextView) ViewUtils.findView(itemView, R.id.total);
		detailedHolder.apkView = (TextView) ViewUtils.findView(itemView, R.id.apk);
		detailedHolder.dataView = (TextView) ViewUtils.findView(itemView, R.id.data);
		detailedHolder.cacheView = (TextView) ViewUtils.findView(itemView, R.id.cache);
		detailedHolder.totalLabel = (TextView) ViewUtils.findView(itemView, R.id.total_label);
		detailedHolder.apkLabel = (TextView) ViewUtils.findView(itemView, R.id.apk_label);
		detailedHolder.dataLabel = (TextView) ViewUtils.findView(itemView, R.id.data_label);
		detailedHolder.cacheLabel = (TextView) ViewUtils.findView(itemView, R.id.cache_label);
		detailedHolder.packageView = (TextView) ViewUtils.findView(itemView, R.id.pkg);
		detailedHolder.infoView = (TextView) ViewUtils.findView(itemView, R.id.info);
		detailedHolder.installerView = (TextView) ViewUtils.findView(itemView, R.id.installer);
		itemView.setTag(detailedHolder);
		
		// Detailed rows force a 32 dp square icon; if the icon has no layout params yet, its size
		// is left to the layout.
		int iconSize = DeviceUtils.dpToPxRounded(32);
		ViewGroup.LayoutParams layoutParams = detailedHolder.iconView.getLayoutParams();
		if (layoutParams != null)
		{
			layoutParams.width = iconSize;
			layoutParams.height = iconSize;
			detailedHolder.iconView.requestLayout();
		}
		
		// The icon's tag points back at the holder before the shared itemClickListener is attached
		// to it.
		detailedHolder.iconView.setTag(detailedHolder);
		AppUiUtils.flashViewDelayed(detailedHolder.iconView, 16);
		detailedHolder.iconView.setOnClickListener(itemClickListener);
		
		return itemView;
	}
	
	/**
	 * The run, open and abreak entries of an app row's context menu (populateContextMenu), by kind:
	 * 0 starts the app, 1 opens its store page (as the info window's store button does, request
	 * 10004), 2 force-stops it (shown only while it is installed; as the info window's force-stop
	 * button does). Within this class the name stands for this listener, not for the windows'
	 * ActionMenuListener interface.
	 */
	public static final class ActionMenuListener implements MenuItem.OnMenuItemClickListener
	{
		public final AppItemHelper helper;
		public final AppEntry item;
		/**
		 * The switch below treats 0 and 1 specially and every other value as force-stop.
		 */
		public final int kind;
		
		public ActionMenuListener(AppItemHelper helper, AppEntry item, int kind)
		{
			this.helper = helper;
			this.item = item;
			this.kind = kind;
		}
		
		/**
		 * Every branch returns true, so the click is consumed whether or not the action succeeds;
		 * the launch branch uses requireContext, which throws if the fragment has detached.
		 */
		@Override
		public final boolean onMenuItemClick(MenuItem menuItem)
		{
			BaseGridFragment host = helper.fragmentHost;
			switch (kind)
			{
				case 0:
					launchApp(host.requireContext(), item);
					return true;
				case 1:
					openMarketPage(10004, host, item.packageName);
					return true;
				default:
					// The force-stop call takes a list, here holding only this package, and -1 is
					// passed through to SdkUtils.
					java.util.ArrayList<String> packages = new java.util.ArrayList<>(1);
					packages.add(item.packageName);
					SdkUtils.forceStopOtherApps(host, packages, -1);
					return true;
			}
		}
	}
}
