/*
 * Static Android device helpers that cache the display density once and use it for dp/px
 * conversion, measure the screen from window metrics or the display depending on API level and
 * context type, and decide whether a permission is held. isPermissionGranted sends special-access
 * permissions (settings writes, overlays, usage stats, all-files storage, exact alarms, battery
 * exemption, accessibility, notification policy and listener, and an app-defined
 * picture-in-picture permission) to dedicated checks and sends all others to a generic check.
 * getPermissionLabel gives display labels for many of the same permissions. density and
 * scaledDensity are shared static state: until initDensity runs, every conversion uses 1.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.ext.SdkExtensions;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public abstract class DeviceUtils {

 	/**
 	 * Both start at 1, so pxToDp and dpToPx return their input unchanged until initDensity loads
 	 * real metrics.
 	 */
 	public static float scaledDensity = 1f;
	public static float density = 1f;
	/**
	 * Set once resources are found, even if reading the metrics threw, so a failed read leaves
	 * density at 1 and later calls do not retry.
	 */
	public static boolean densityInitialized;

	public static void initDensity(@Nullable Context ctx) {
		// The first non-null context whose resources are available fixes the values; later
		// configuration changes are not picked up by this method.
		if (ctx != null && !densityInitialized) { //Load only if not loaded yet
			final Resources r = ctx.getResources();
			if (r != null) {
				try {
					final DisplayMetrics m = r.getDisplayMetrics();
					density = m.density;
					scaledDensity = m.scaledDensity;
				} catch (Exception e) {
				}
				densityInitialized = true;
			}
		}
	}

	/**DP smallest screen size. SW<sw_dp>dp*/
	public static float getSmallestScreenWidthDp(@NonNull Context ctx) {
		// A smallestScreenWidthDp of 0 means undefined, so it falls back to the real screen size.
		// For example, 1080x2400 px at density 2.625 gives about 411.4 and 914.3 dp, and the
		// smaller value, 411.4, is returned.
		int res = 0;
		try {
			res = ctx.getResources().getConfiguration().smallestScreenWidthDp;
		} catch (Throwable e) {
			//Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED
		}
		if (res != 0) {
			return res;
		}
		final Point p = new Point();
		getRealScreenSize(ctx, p);
		return Math.min(pxToDp(p.x), pxToDp(p.y));
	}

	public static boolean isAutoRevokeActive(@NonNull final Context ctx) {
		// True when the app is not exempt from the system revoking permissions of unused apps.
		return !ctx.getPackageManager().isAutoRevokeWhitelisted();
	}

	public static void getSdkExtensionVersion(int sdkType) {
		SdkExtensions.getExtensionVersion(sdkType);
	}

	public static String getPermissionLabel(Context ctx, final String perm) {
		// Some permissions get fixed app strings. The rest get the system PermissionInfo label
		// with its first letter upper-cased in the app locale. On any failure the permission name
		// itself is returned.
		final PackageManager pm = PackageManagerUtils.getPackageManagerFor(ctx);
		// The strings are read from the application context after the package manager has been
		// taken from the original context.
		ctx = ctx.getApplicationContext();
		if (perm.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
			return ctx.getString(R.string.pip);
		}
		// POST_NOTIFICATIONS became a runtime permission in API 33, so on 32 and below the app
		// string is used instead of the system label.
		if (Build.VERSION.SDK_INT <= 32 && perm.equals("android.permission.POST_NOTIFICATIONS")) {
			return ctx.getString(R.string.notifications);
		}
		if (perm.equals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
			return ctx.getString(R.string.quick_launch_perm_title);
		}
		if (perm.equals("android.permission.PACKAGE_USAGE_STATS")) {
			return ctx.getString(R.string.unlock_timer_usage_desc);
		}
		if (AppWidgetUtils.isAndroid12Sdk() && perm.equals("android.permission.SCHEDULE_EXACT_ALARM")) {
			return ctx.getString(R.string.exact_alarm_title);
		}
		if (AppWidgetUtils.isAndroid12Sdk() && perm.equals("android.permission.BIND_ACCESSIBILITY_SERVICE")) {
			return ctx.getString(R.string.default_accessibility_svc);
		}
		String s;
		String p = perm;
		// All-files access is shown with the WRITE_EXTERNAL_STORAGE label, and on a failed lookup
		// the substituted name is returned, not the original.
		if (perm.equals("android.permission.MANAGE_EXTERNAL_STORAGE")) {
			p = "android.permission.WRITE_EXTERNAL_STORAGE";
		}
		try {
			final PermissionInfo pi = pm.getPermissionInfo(p, 0);
			final String label = pi.loadLabel(pm).toString();
			// "read contacts" becomes "Read contacts". An empty label makes substring throw, which
			// the catch turns into returning the permission name.
			s = label.substring(0, 1).toUpperCase(LocaleStore.getAppLocale()) + label.substring(1);
		} catch (Exception e) {
			s = p;
		}
		return s;
	}

	/**Simply check all (android.Manifest.permission.FOO) are granted or not*/
	public static boolean hasAllPermissions(Context ctx, String ... permStr) {
		// An empty argument list returns true. Checking stops at the first permission that is not
		// granted.
		for (String one : permStr) {
			if (!isPermissionGranted(ctx, one)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check if the permission is grant or not.
	 * <br/>
	 * For permissions that cant be checked by {@link Context#checkCallingOrSelfPermission(String)}
	 *
	 * @param perm {@link android.Manifest}.permission.
	 * @return true if permission granted. false otherwise.
	 * */
	public static boolean isPermissionGranted(@NonNull Context ctx, @NonNull String perm) {
		// WRITE_SETTINGS counts only when the manifest requests it and the system reports that
		// this app may write settings.
		if (perm.equals("android.permission.WRITE_SETTINGS")) {
			final String[] perms = PackageInfoUtils.getRequestedPermissions(ctx);
			if (perms == null || !StringArrayUtils.containsString("android.permission.WRITE_SETTINGS", perms)) {
				return false;
			}
			return Settings.System.canWrite(ctx);
		}
		if (perm.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
			return canDrawOverlays(ctx);
		}
		if (perm.equals("android.permission.PACKAGE_USAGE_STATS")) {
			return ContextUtils.isUsageAccessGranted(ctx);
		}
		if (perm.equals("android.permission.MANAGE_EXTERNAL_STORAGE")) {
			return hasManageExternalStorage(ctx);
		}
		if (perm.equals("android.permission.SCHEDULE_EXACT_ALARM")) {
			return AlarmUtils.canScheduleExactAlarms();
		}
		if (perm.equals("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
			// The battery-optimization exemption counts only when the permission is requested and
			// PowerManager says this package is exempt. A missing PowerManager or a thrown error
			// gives false.
			if (StringArrayUtils.containsString("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
					PackageInfoUtils.getRequestedPermissions(ctx))) {
				final PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
				if (pm != null) {
					try {
						return pm.isIgnoringBatteryOptimizations(ctx.getPackageName());
					} catch (Throwable th) {
						return false;
					}
				}
			}
			return false;
		}
		// Collects this app's own services that are guarded by BIND_ACCESSIBILITY_SERVICE. At
		// least one of them must be enabled in the manifest before the system's enabled list is
		// checked.
		if (perm.equals("android.permission.BIND_ACCESSIBILITY_SERVICE")) {
			//Accessibility services declared by this app
			final ArrayList<ServiceInfo> services = new ArrayList<>();
			final PackageManager pm = PackageManagerUtils.getPackageManagerFor(ctx);
			final Intent intent = new Intent("android.accessibilityservice.AccessibilityService");
			intent.setPackage(ctx.getPackageName());
			for (ResolveInfo ri : pm.queryIntentServices(intent, 0)) {
				final ServiceInfo si = ri.serviceInfo;
				if (si != null && "android.permission.BIND_ACCESSIBILITY_SERVICE".equals(si.permission)) {
					services.add(si);
				}
			}
			if (services.isEmpty()) {
				return false;
			}
			boolean anyEnabled = false;
			for (ServiceInfo si : services) {
				if (si.isEnabled()) {
					anyEnabled = true;
					break;
				}
			}
			if (!anyEnabled) {
				return false;
			}
			// Only the first collected service is matched. Its id is compared in both the full and
			// the short flattened component form.
			final ComponentName cn = new ComponentName(ctx, services.get(0).name);
			final String fullName = cn.flattenToString();
			final String shortName = cn.flattenToShortString();
			try {
				for (AccessibilityServiceInfo info : ctx.getSystemService(AccessibilityManager.class)
						.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
					final String id = info.getId();
					if (fullName.equals(id) || shortName.equals(id)) {
						return true;
					}
				}
				return false;
			} catch (Throwable th) {
				// Any failure while reading the enabled list is logged and reported as not
				// granted.
				ContextUtils.logError("IsUserEnabledDefaultAccessibilityServices()", th);
				return false;
			}
		}
		// Do Not Disturb access: false when the NotificationManager is unavailable.
		if (perm.equals("android.permission.ACCESS_NOTIFICATION_POLICY")) {
			final NotificationManager mgr = ctx.getSystemService(NotificationManager.class);
			if (mgr != null) {
				return mgr.isNotificationPolicyAccessGranted();
			}
			return false;
		}
		if (perm.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
			// The app-defined picture-in-picture permission needs both an activity that supports
			// PiP and the system allowing PiP for the app.
			return PipSupport.hasEnabledPipActivity(ctx, ctx.getPackageName()) && PipSupport.isPictureInPictureAllowed(ctx);
		}
		if (perm.equals("android.permission.POST_NOTIFICATIONS")) {
			return NotificationUtils.areNotificationsEnabled(ctx);
		}
		if (perm.equals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
			if (CamConstants.isListenerSupported()) {
				// The secure setting is a colon-separated list of flattened component names of
				// enabled notification listeners.
				final String setting = Settings.Secure.getString(ctx.getContentResolver(),
						"enabled_notification_listeners");
				final HashSet<String> packages;
				//Parse the setting again only when it changed
				synchronized (NotificationListenerCache.LOCK) {
					// The setting is parsed again only when it differs from the cached string, and
					// a null setting keeps the previous cache. For example, "a.b/.Svc:c.d/c.d.L"
					// yields {a.b, c.d}. Entries that cannot be unflattened, such as an empty
					// trailing piece kept by split with -1, are skipped.
					if (setting != null && !setting.equals(NotificationListenerCache.lastSetting)) {
						final String[] names = setting.split(":", -1);
						final HashSet<String> parsed = new HashSet<>(names.length);
						for (String name : names) {
							final ComponentName cn = ComponentName.unflattenFromString(name);
							if (cn != null) {
								parsed.add(cn.getPackageName());
							}
						}
						NotificationListenerCache.packages = parsed;
						NotificationListenerCache.lastSetting = setting;
					}
					// The set is read inside the lock so that it always matches lastSetting, even
					// if another thread is updating the cache.
					packages = NotificationListenerCache.packages;
				}
				final String packageName = ctx.getPackageName();
				// Granted when any enabled listener belongs to this app's package.
				for (String pkg : packages) {
					if (Objects.equals(packageName, pkg)) {
						return true;
					}
				}
				return false;
			}
			return false;
		}
		//Use normal way for other permissions
		int rc = 0;
		try {
			rc = PermissionUtils.checkPermissionGranted(ctx, perm);
		} catch (Exception e) {
		}
		return rc == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * API 23
	 * */
	public static boolean canDrawOverlays(Context ctx) {
		// Overlay permission counts only when SYSTEM_ALERT_WINDOW is requested in the manifest and
		// Settings.canDrawOverlays agrees.
		final String[] perms = PackageInfoUtils.getRequestedPermissions(ctx);
		if (perms == null || !StringArrayUtils.containsString("android.permission.SYSTEM_ALERT_WINDOW", perms)) {
			return false;
		}
		return Settings.canDrawOverlays(ctx);
	}

	public static Display getDisplay(Context ctx) {
		// On API 30+ the context's own display is preferred. A context without a display throws
		// UnsupportedOperationException, so the window manager's default display is used instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				try {
					final Display display = ctx.getDisplay();
					if (display != null) {
						return display;
					}
				} catch (UnsupportedOperationException e) {
					//The context for this call is not associated with a display.
				}
		}
		final WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			return wm.getDefaultDisplay();
		}
		Logger.warn("check why wm is null!");
		return null;
	}
	@RequiresApi(30)
	public static Rect getCurrentBounds(WindowManager wm) {
		// Bounds of the current window, including the areas under system bars.
		return wm.getCurrentWindowMetrics().getBounds();
	}

	@Nullable
	@RequiresApi(30)
	public static final WindowMetrics getCurrentWindowMetrics2(Context context) {
		// Null before Android 11. An Activity uses its own window manager so that the metrics
		// describe that window, not the default display.
		WindowMetrics m = null;
		if (AppWidgetUtils.isAndroid11OrLater()) {
			final WindowManager wm = context instanceof Activity ? ((Activity) context).getWindowManager() :
					context.getSystemService(WindowManager.class);
			m = wm.getCurrentWindowMetrics();
		}
		return m;
	}

	/**Since API17*/
	public static void getRealScreenSize(Context ctx, Point p) {
		// On Android 11+ with an Activity, the window bounds come from a computation object chosen
		// by API level (34+, 30+, or legacy) with the default window options' density source.
		// Otherwise the display's full real size is used.
		if (AppWidgetUtils.isAndroid11OrLater() && ctx instanceof Activity) {
			final WindowOptions options = WindowDefaults.OPTIONS;
			final Activity act = (Activity) ctx;
			final int sdk = Build.VERSION.SDK_INT;
			final Rect r = (sdk >= 34 ? BoundsApi34.INSTANCE : sdk >= 30 ? BoundsApi30.INSTANCE : BoundsLegacy.INSTANCE)
					.computeWindowBounds(act, options.densitySource).toRect();
			p.x = r.width();
			p.y = r.height();
			return;
		}
		getDisplay(ctx).getRealSize(p);
	}
	public static void getUsableScreenSize(Context ctx, Point p) {
		// Usable size is the window bounds minus the navigation bar and cutout insets. The insets
		// are taken ignoring visibility, so hidden bars are still subtracted. For example,
		// 1080x2400 bounds with a top inset of 80 and a bottom inset of 63 give 1080x2257.
		final WindowMetrics metrics = getCurrentWindowMetrics2(ctx);
		if (metrics != null && AppWidgetUtils.isAndroid11OrLater()) {
			final Rect cutout = new Rect();
			final WindowMetrics m = getCurrentWindowMetrics2(ctx);
			if (m != null && AppWidgetUtils.isAndroid11OrLater()) {
				final WindowInsets insets = m.getWindowInsets();
				final Insets ins = insets.getInsetsIgnoringVisibility(
						WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout()
				);
				cutout.set(ins.left, ins.top,
						ins.right, ins.bottom);
			} else {
				cutout.setEmpty();
			}
			final int insetsWidth = cutout.right + cutout.left;
			final int insetsHeight = cutout.top + cutout.bottom;
			final Rect r = metrics.getBounds();
			p.x = r.width() - insetsWidth;
			p.y = r.height() - insetsHeight;
			return;
		}
		// Before Android 11 the size comes from Display.getSize.
		final Display display = getDisplay(ctx);
		display.getSize(p);
	}
	public static void getUsableSizeDp(Context ctx, Point outPt) {
		getUsableScreenSize(ctx, outPt);
		// For example, 2257 px at density 2.625 is 859.8 dp, and adding 0.5 then truncating gives
		// 860.
		outPt.set(pxToDpRounded(outPt.x), pxToDpRounded(outPt.y));
	}

	public static void setDecorFits(@NonNull Window w, boolean fits) {
		w.setDecorFitsSystemWindows(fits);
	}

	/**
	 * fits=true clears LAYOUT_STABLE and lets the decor fit the system windows. fits=false sets
	 * LAYOUT_STABLE and lets content draw behind the system bars.
	 */
	public static void setFullScreen(@NonNull Window w, boolean fits) {
		final View d = w.getDecorView();
		int flag = d.getSystemUiVisibility();
		if (fits) {
			flag &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		} else {
			flag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		}
		d.setSystemUiVisibility(flag);
		w.setDecorFitsSystemWindows(fits);
	}

	/**
	 * Whether the device counts as a tablet: a smallest width of 600 dp or more, the device's own
	 * configuration (CastHelper.isTablet reads the same from a window's resources).
	 */
	public static boolean isTablet() {
		return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/** The same test on the given context's configuration (a window's own smallest width). */
	public static boolean isTablet(Context ctx) {
		return ctx.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static float pxToDp(float px) {
		// A density of 1 returns px unchanged, and this is also the case before initDensity has
		// run.
		if (density == 1) {
			return px;
		}
		return px / density;
	}

	public static int dpToPxRounded(int dp) {
		// Adding 0.5 and truncating rounds half up for non-negative values. For example, 16 dp at
		// density 2.625 is 42.0, which gives 42.
		return (int) (dpToPx(dp) + 0.5f);
	}

	public static int pxToDpRounded(float px) {
		return (int) (pxToDp(px) + 0.5f);
	}

	public static float dpToPx(float dp) {
		if (density == 1) {
			return dp;
		}
		return dp * density;
	}

	/**
	 * Creates an adaptive {@link Icon} from a content URI.
	 *
	 * @param uri The content URI of the bitmap.
	 * */
	public static Icon createAdaptiveIcon(Uri uri) {
		return Icon.createWithAdaptiveBitmapContentUri(uri);
	}

	public static boolean hasManageExternalStorage(@NonNull Context ctx) {
		// Needs Android 11+ and the permission in the manifest before asking Environment whether
		// all-files access is granted.
		if (AppWidgetUtils.isAndroid11OrLater() && StringArrayUtils.containsString(
				"android.permission.MANAGE_EXTERNAL_STORAGE", PackageInfoUtils.getRequestedPermissions(ctx)
				)
		) {
			return Environment.isExternalStorageManager();
		}
		return false;
	}

	public static String rotationName(int rotation) {
		String rotStr;
		switch (rotation) {
			case Surface.ROTATION_0:
				rotStr = "R_0";
				break;
			case Surface.ROTATION_90:
				rotStr = "R_90";
				break;
			case Surface.ROTATION_180:
				rotStr = "R_180";
				break;
			case Surface.ROTATION_270:
				rotStr = "R_270";
				break;
			default:
				// Values other than the four Surface constants get an R_unknown label built around
				// the raw number.
				rotStr = StringFormatUtils.concatWrapped(rotation, "R_unknown(", ")");
				break;
		}
		return rotStr;
	}

	/**Sets the state description of an accessibility node*/
	public static void setStateDescription(@NonNull AccessibilityNodeInfo node, @Nullable CharSequence stateDescription) {
		node.setStateDescription(stateDescription);
	}

	public static CharSequence getStateDescription(@NonNull AccessibilityNodeInfo node) {
		final CharSequence description;
		description = node.getStateDescription();
		return description;
	}

	/**@see EditorInfo#setInitialSurroundingSubText(CharSequence, int)*/
	public static void setInitialSurroundingSubText(@NonNull EditorInfo outAttrs, @Nullable CharSequence initialSurroundingSubText) {
		// Passes 0 as the initial selection offset within the given text.
		outAttrs.setInitialSurroundingSubText(initialSurroundingSubText, 0);
	}

	/** Whether the app holds all-files access (API 30). */
	public static boolean isExternalStorageManager(Context context) {
		// Unlike hasManageExternalStorage, this checks neither the manifest nor the API level.
		return android.os.Environment.isExternalStorageManager();
	}
}
