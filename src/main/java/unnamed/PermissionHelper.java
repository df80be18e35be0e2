/*
 * Drives runtime permission requests for an Activity, a support Fragment or a platform Fragment
 * that also implements PermissionCallbacks, which serves as both the host and the callback target.
 * A caller builds the helper with create, calls requestIfNeeded, and forwards the system result to
 * onRequestPermissionsResult and the return from a settings screen to onSettingsResult. Results
 * reach the host through onGranted and onDenied or a rationale dialog. Once everything is granted,
 * the host's method annotated with ResultCode for the request code is found by reflection and run.
 * grantedPermissions carries state between the result and settings callbacks.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * 权限助手类
 * <p>
 * 在Activity或Fragment的onRequestPermissionsResult中调用
 * <code>permHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);</code>
 * <p>
 * 从设置页面返回时调用
 * <code>mPermHelper.onSettingsResult(requestCode);</code>
 */
public final class PermissionHelper {
    /**
     * True when AppWidgetUtils.isAndroid12Sdk() holds at class load. It also seeds coarseToFine,
     * so the coarse-to-fine location handling below applies only when this is true and the
     * instance flag stays on.
     */
    public static final boolean debugMode = AppWidgetUtils.isAndroid12Sdk();

    /**
     * 是否将粗略定位改为精确定位
     */
    public boolean coarseToFine = debugMode;
    /**
     * 权限请求回调
     */
    public PermissionCallbacks callback;
    /**
     * 权限请求代号
     */
    public int requestCode;
    /**
     * 跳转到权限设置页面需要的功能权限请求代号
     */
    public int settingsRequestCode;
    /**
     * 权限列表
     */
    public String[] permissions = new String[0];
    /**
     * 已授权的权限
     */
    public final ArrayList<String> grantedPermissions = new ArrayList<>();
    /**
     * 权限授权说明内容映射表
     */
    public Map rationales;
    /**
     * 被拒绝后是否显示权限授权说明
     */
    public boolean showRationale;

    /**
     * 创建权限助手对象
     *
     * @param caller          调用者
     * @param requestCode     权限请求的代号
     * @param showRationale   被拒绝后是否显示权限授权说明
     * @param rationales      权限授权说明内容映射表，没有可设置为null
     * @param permissions     权限列表
     */
    public static PermissionHelper create(Object caller, int requestCode,
                                          boolean showRationale, Map rationales,
                                          String... permissions) {
        // The caller must be one of the three host types. Any other object is logged and yields
        // null, so callers of create must check the result.
        boolean isActivitiy = caller instanceof Activity;
        boolean isFragmentActivity = caller instanceof androidx.fragment.app.Fragment;
        boolean isFragment = caller instanceof Fragment;
        if (!isFragmentActivity && !isActivitiy && !isFragment) {
            Preconditions.logError("Caller must be an Activity or a Fragment.");
            return null;
        }

        // The host itself becomes the callback, so it must also implement PermissionCallbacks. The
        // settings request code is fixed at 80 whatever the permission request code is.
        if (caller instanceof PermissionCallbacks) {
            PermissionHelper helper = new PermissionHelper();
            helper.callback = (PermissionCallbacks) caller;
            helper.settingsRequestCode = 80;
            helper.requestCode = requestCode;
            helper.permissions = permissions;
            helper.rationales = rationales;
            helper.showRationale = showRationale;
            return helper;
        } else {
            Preconditions.logError("Caller must implement PermissionCallbacks.");
        }
        return null;
    }

    /**
     * 请求权限，Android 12L 及以下单独请求通知权限时交由任务处理
     */
    public static void requestPermissions2(Object caller, String[] permissions, int requestCode) {
        // On Android 12L and below, a request made of POST_NOTIFICATIONS alone is posted to the
        // main handler as a PermissionRequestTask instead of going through the runtime request
        // API, which knows that permission only from Android 13 on. A request with more
        // permissions takes the normal path even if it includes notifications.
        if (Build.VERSION.SDK_INT <=  Build.VERSION_CODES.S_V2 &&
                permissions.length == 1 && FontRequestListener.containsString(Manifest.permission.POST_NOTIFICATIONS, permissions)) {
            Handlers.main.post(new PermissionRequestTask(requestCode, caller));
            return;
        }

        try {
            // Dispatches on the host type; an object of any other type is ignored.
            if (caller instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) caller, permissions, requestCode);
            } else if (caller instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) caller).requestPermissions(permissions, requestCode);
            } else if (caller instanceof Fragment) {
                ((Fragment) caller).requestPermissions(permissions, requestCode);
            }
        } catch (Exception e) {
            // A failure to start the request becomes a message dialog on the host's activity, when
            // one is attached.
            Activity activity = getActivity2(caller);
            if (activity != null) {
                DialogFragmentHelper.show(activity, null, activity.getString(2131886267));
            }
        }
    }

    public static void callAnnotatedMethod(int requestCode, Object caller) {
        Class<?> objClass = caller.getClass();

        // check if caller is instance of generated caller subclass (caller_)
        // in that case caller class can be hidden deeper in hierarchy
        String simpleCallerName = objClass.getSimpleName();
        // Classes generated by AndroidAnnotations end in an underscore and subclass the real host,
        // whose methods carry the annotations. getDeclaredMethods sees only a class's own methods,
        // so the lookup moves to the superclass. If HasViews is not on the classpath, the class is
        // left as is.
        if (simpleCallerName.endsWith("_")) {
            try {
                Class<?> hasViewsCls = Class.forName("org.androidannotations.api.view.HasViews");
                if (hasViewsCls.isInstance(caller)) {
                    objClass = objClass.getSuperclass();
                }
            } catch (ClassNotFoundException e) {
            }
        }

        if (objClass == null) return;
        Method method = null;
        ResultCode ann;
        // The first matching method wins. An annotation holding exactly {-1} matches any request
        // code; otherwise one of its listed codes must equal requestCode. For example, {5, 7}
        // matches 7 but not 3, and {-1, 7} matches only -1 or 7.
        outerLoop:
        for (Method m : objClass.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(ResultCode.class)) {
                continue;
            }
            ann = m.getAnnotation(ResultCode.class);
            if (ann == null) continue;
            int[] requestCodes = ann.value();
            if (ann != null && requestCodes != null) {
                // 仅含 -1 时匹配任意请求代号
                if (requestCodes.length == 1 && requestCodes[0] == -1) {
                    method = m;
                    break outerLoop;
                }
                for (int reqCode : requestCodes) {
                    if (reqCode == requestCode) {
                        method = m;
                        break outerLoop;
                    }
                }
            }
        }

        if (method != null) {
            // Only methods without parameters are invoked. A match that takes arguments ends the
            // search without calling anything, even if another method would also match.
            int len = method.getParameterTypes().length;
            if (len > 0) {
                return;
            }
            try {
                // Access is forced so that private annotated methods can be called. Any exception
                // from the call, including one thrown by the method itself, is discarded.
                if (!method.isAccessible()) method.setAccessible(true);
                method.invoke(caller, (Object[]) null);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Returns the Context for an Activity or either Fragment type. It returns null for any other
     * object or for a fragment that is not attached.
     */
    public static Context getContext2(Object caller) {
        if (caller instanceof Activity) {
            return (Context) caller;
        } else if (caller instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) caller).getContext();
        } else if (caller instanceof Fragment) {
            return ((Fragment) caller).getContext();
        }
        return null;
    }

    /**
     * Same dispatch as getContext2, but yields the hosting Activity. Several methods below stop or
     * skip their UI work when this is null.
     */
    public static Activity getActivity2(Object caller) {
        if (caller instanceof Activity) {
            return (Activity) caller;
        } else if (caller instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) caller).getActivity();
        } else if (caller instanceof Fragment) {
            return ((Fragment) caller).getActivity();
        }
        return null;
    }

    /**
     * 根据系统版本及权限状态决定是否请求权限
     */
    public final void requestIfNeeded() {
        // When everything is already granted, no request is made and the annotated method runs at
        // once. Otherwise the full permission list is requested.
        if (hasAllPermissions()) {
            callAnnotatedMethod(requestCode, callback);
            return;
        }

        Activity activity = getActivity2(callback);
        // Without an attached activity, nothing is requested and no callback fires.
        if (activity == null) return;
        requestPermissions2(callback, permissions, requestCode);
    }

    /**
     * 在Activity或Fragment的onRequestPermissionsResult中调用
     * {@code permHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);}
     *
     * @return true: 权限助手处理 或 false: 权限助手忽略
     */
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                                    int[] grantResults) {
        // Results for other request codes are left to the host.
        if (this.requestCode != requestCode) {
            return false;
        }

        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];

            // With an attached activity, the live grant state is checked and grantResults is used
            // only when no activity is available. grantedPermissions is kept in step so that a
            // later settings return can tell which grants are new.
            boolean pass = true;
            Activity activity = getActivity2(callback);
            if (activity != null) {
                pass = DeviceUtils.isPermissionGranted(activity, perm);
            } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                pass = false;
            }
            if (pass) {
                granted.add(perm);
                grantedPermissions.add(perm);
            } else {
                denied.add(perm);
                grantedPermissions.remove(perm);
            }
        }

        // 通知权限已申请但不在本次结果中时单独检查
        if (!FontRequestListener.containsString(Manifest.permission.POST_NOTIFICATIONS, permissions)
                && FontRequestListener.containsString(Manifest.permission.POST_NOTIFICATIONS, this.permissions)) {
            Context context = getContext2(callback);
            if (context != null && (!AppWidgetUtils.isAndroid13OrLater()
                    || AppInfoUtils.getTargetSdkVersion(context) < 33)) {
                boolean pass = DeviceUtils.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS);
                if (pass){
                    granted.add(Manifest.permission.POST_NOTIFICATIONS);
                    grantedPermissions.add(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    denied.add(Manifest.permission.POST_NOTIFICATIONS);
                    grantedPermissions.remove(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        // ACCESS_COARSE_LOCATION -> ACCESS_FINE_LOCATION
        if (debugMode
                && coarseToFine
                && granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                && denied.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            denied.remove(Manifest.permission.ACCESS_FINE_LOCATION);
            granted.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // onGranted gets the permissions that passed even when others were denied, so one request
        // can produce both a grant and a denial response.
        if (!granted.isEmpty()) {
            callback.onGranted(granted);
        }

        if (!denied.isEmpty()) {
            // With showRationale set, denials go to a dialog instead of onDenied. If no activity
            // is attached in that case, neither the dialog nor onDenied appears.
            if (showRationale) {
                final Activity activity = getActivity2(callback);
                if (activity != null) {
                    ArrayList<String> permissionNames = new ArrayList<>();
                    ArrayList<CharSequence> permissionRationales = new ArrayList<>();
                    for (String perm : denied) {
                        permissionNames.add(DeviceUtils.getPermissionLabel(activity, perm));
                        // The rationale map is looked up by permission name and may be null or
                        // lack an entry, which leaves a null rationale for that row.
                        permissionRationales.add(rationales != null ? (CharSequence) rationales.get(perm) : null);
                    }
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // The theme attribute picks one of two layouts. Both must contain the
                    // packageName text view and the listviewSortOpt list used below.
                    View layout = inflater.inflate(ThemeUtils.resolveThemeBoolean(activity.getTheme(),
                            2130969381, false)
                            ? 2131493316 : 2131493296,
                            null, false);
                    // Built with notCancelable. The cancel button and each list item get listeners
                    // that hold this helper and the denied list.
                    final Dialog alertDialog = new DialogBuilderHolder(activity)
                            .setNegativeButton(android.R.string.cancel, new RationaleCancelListener(1, this, denied))
                            .notCancelable()
                            .setView(layout)
                            .createDialog();
                    TextView text1 = ViewUtils.findViewById(layout, R.id.packageName);
                    text1.setText(2131886165);
                    ListView listView = ViewUtils.findViewById(layout, R.id.listviewSortOpt);
                    listView.setAdapter(new OptionsListAdapter(activity, permissionNames, permissionRationales));
                    listView.setOnItemClickListener(new RationaleItemClickListener(this, denied, alertDialog, 1));
                    alertDialog.show();
                    // The window size is applied after show, so the dialog spans the full width
                    // and wraps its content height.
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -2);
                        window.setAttributes(window.getAttributes());
                    }
                }
            } else {
                callback.onDenied(denied);
            }
        }

        // The annotated method runs only when nothing remains denied after the coarse-to-fine
        // adjustment. True is returned for any matching request code.
        if (!granted.isEmpty() && denied.isEmpty()) {
            callAnnotatedMethod(this.requestCode, callback);
        }
        return true;
    }

    /**
     * 处理需要跳转到设置页面进行授权的特殊权限
     *
     * @return true: 已处理 或 false: 无法处理
     */
    public final boolean handleSpecialPermission(String perm) {
        Context context = getContext2(callback);
        // Without a context nothing can be opened, so false is returned.
        if (context == null) return false;

        // Overlay, write-settings, all-files access, exact alarm and battery optimization each
        // open their per-package settings action through openSettings.
        if (perm.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            return openSettings(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        }

        if (perm.equals(Manifest.permission.WRITE_SETTINGS)) {
            return openSettings(context, Settings.ACTION_MANAGE_WRITE_SETTINGS);
        }

        if (perm.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return openSettings(context, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        }
        if (perm.equals(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
            return openSettings(context, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
        }
        if (perm.equals(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            return openSettings(context, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        }

        // Usage stats, notification policy and notification listener are handled only for an
        // Activity or a support Fragment host; a platform Fragment gets false.
        if (perm.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
            if (callback instanceof Activity) {
                AdSizeFactory.requestPackageUsageStats(settingsRequestCode, (Activity) callback);
                return true;
            } else if (callback instanceof androidx.fragment.app.Fragment) {
                AdSizeFactory.requestPackageUsageStats(settingsRequestCode, (androidx.fragment.app.Fragment) callback);
                return true;
            }
            return false;
        }
        // The accessibility screen is opened without a package URI. A launch failure shows a
        // message dialog but still counts as handled.
        if (perm.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            if (callback instanceof Activity) {
                Activity activity = (Activity) callback;
                try {
                    activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
                            settingsRequestCode);
                } catch (Throwable e) {
                    DialogFragmentHelper.show(activity, null, activity.getString(2131886267));
                }
            } else if (callback instanceof androidx.fragment.app.Fragment) {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) callback;
                try {
                    fragment.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
                            settingsRequestCode, null);
                } catch (Throwable e) {
                    DialogFragmentHelper.show(fragment.requireActivity(), null, fragment.getString(2131886267));
                }
            } else {
                return false;
            }
            return true;
        }
        if (perm.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
            return openSettings(context, "android.settings.PICTURE_IN_PICTURE_SETTINGS");
        }

        // Notification permission goes to NotificationHelper only when
        // AppWidgetUtils.isAtLeastOreo() holds, and its result is returned. A failure, or any
        // other host type, falls through to false after an optional error dialog.
        if (perm.equals(Manifest.permission.POST_NOTIFICATIONS)) {
            if (AppWidgetUtils.isAtLeastOreo()) {
                try {
                    if (callback instanceof Activity) {
                        Activity activity = (Activity) callback;
                        return NotificationHelper.requestNotificationPermission(activity, activity, null, settingsRequestCode);
                    } else if (callback instanceof androidx.fragment.app.Fragment) {
                        androidx.fragment.app.Fragment fragmentActivity = (androidx.fragment.app.Fragment) callback;
                        return NotificationHelper.requestNotificationPermission(fragmentActivity.requireContext(), fragmentActivity, null, settingsRequestCode);
                    } else if (callback instanceof Fragment) {
                        Fragment fragment = (Fragment) callback;
                        return NotificationHelper.requestNotificationPermission(fragment.getContext(), fragment, null, settingsRequestCode);
                    }
                } catch (Exception e) {
                    Activity activity = getActivity2(callback);
                    if (activity != null) {
                        DialogFragmentHelper.show(activity,
                                context.getString(2131886231), activity.getString(2131886267));
                    }
                }
            }
            return false;
        }

        if (perm.equals(Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
            if (callback instanceof Activity) {
                CamConstants.openNotificationPolicy(settingsRequestCode, (Activity) callback);
                return true;
            } else if (callback instanceof androidx.fragment.app.Fragment) {
                CamConstants.openNotificationPolicy(settingsRequestCode, (androidx.fragment.app.Fragment) callback);
                return true;
            }
            return false;
        }
        if (perm.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            if (callback instanceof Activity) {
                return CamConstants.requestNotificationListener(settingsRequestCode, (Activity) callback);
            } else if (callback instanceof androidx.fragment.app.Fragment) {
                return CamConstants.requestNotificationListener(settingsRequestCode, (androidx.fragment.app.Fragment) callback);
            }
            return false;
        }

        // For ordinary runtime permissions, if the system would show a rationale, the user can
        // still be asked in the app, so the whole list is requested again. Otherwise the app
        // details screen is opened for a manual grant.
        boolean showRationale = false;
        if (callback instanceof Activity) {
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) callback, perm);
        } else if (callback instanceof androidx.fragment.app.Fragment) {
            // A support Fragment is checked through its activity, and the value stays false when
            // it is detached.
            androidx.fragment.app.FragmentActivity fragment = ((androidx.fragment.app.Fragment) callback).getActivity();
            if (fragment != null) {
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(fragment, perm);
            }
        } else if (callback instanceof Fragment) {
            showRationale = ((Fragment) callback).shouldShowRequestPermissionRationale(perm);
        }
        if (showRationale) {
            requestPermissions2(callback, permissions, requestCode);
            return true;
        }
        return openSettings(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    /**
     * 从设置页面返回时调用
     * {@code mPermHelper.onSettingsResult(requestCode);}
     */
    public final void onSettingsResult(int settingsRequestCode) {
        // Returns from other request codes are ignored, and nothing happens while the stored code
        // is -1.
        if (this.settingsRequestCode == -1 || settingsRequestCode != this.settingsRequestCode) {
            return;
        }

        if (hasAllPermissions()) {
            // Permissions granted on the settings screen are those not yet in grantedPermissions,
            // and only those reach onGranted. For example, with permissions [A, B] and
            // grantedPermissions [A], onGranted receives [B] and the list becomes [A, B].
            if (grantedPermissions.size() != permissions.length) {
                ArrayList<String> granted = new ArrayList<>();
                for (String perm : permissions) {
                    if (!grantedPermissions.contains(perm)) {
                        granted.add(perm);
                        grantedPermissions.add(perm);
                    }
                }
                if (!granted.isEmpty()) {
                    callback.onGranted(granted);
                }
            }
            callAnnotatedMethod(requestCode, callback);
        } else {
            // If anything is still missing, the full list is requested again, which leads back to
            // onRequestPermissionsResult.
            requestPermissions2(callback, permissions, requestCode);
        }
    }

    public final boolean openSettings(Context context, String action) {
        try {
            // The package URI opens the screen for this app, and its result returns with
            // settingsRequestCode for onSettingsResult.
            Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            try {
                if (callback instanceof Activity) {
                    ((Activity) callback).startActivityForResult(intent, settingsRequestCode);
                } else if (callback instanceof androidx.fragment.app.Fragment) {
                    ((androidx.fragment.app.Fragment) callback).startActivityForResult(intent, settingsRequestCode, null);
                } else if (callback instanceof Fragment) {
                    ((Fragment) callback).startActivityForResult(intent, settingsRequestCode);
                }
            } catch (Exception e) {
                // A failed launch, or a host of none of the three types, still returns true. Only
                // a failure while building the intent returns false.
                Activity activity = getActivity2(callback);
                if (activity != null) {
                    DialogFragmentHelper.show(activity, null, activity.getString(2131886267));
                }
            }
            return true;
        } catch (Exception e) {
            Activity activity = getActivity2(callback);
            if (activity != null) {
                DialogFragmentHelper.show(activity, context.getString(2131886231), activity.getString(2131886267));
            }
            return false;
        }
    }

    public final boolean hasAllPermissions() {
        final Activity activity = getActivity2(callback);
        // Without an attached activity this reports false.
        if (activity == null) return false;

        // When both location permissions are requested and coarse is granted but fine is not, fine
        // is dropped from the check. For example, [COARSE, FINE, CAMERA] with coarse and camera
        // granted checks [COARSE, CAMERA] and returns true.
        if (debugMode
                && coarseToFine
                && FontRequestListener.containsString(Manifest.permission.ACCESS_COARSE_LOCATION, permissions)
                && FontRequestListener.containsString(Manifest.permission.ACCESS_FINE_LOCATION, permissions)) {
            if (DeviceUtils.isPermissionGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && !DeviceUtils.isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ArrayList<String> tmpPermissions = new ArrayList<>(Arrays.asList(permissions));
                tmpPermissions.remove(Manifest.permission.ACCESS_FINE_LOCATION);
                return DeviceUtils.hasAllPermissions(activity, tmpPermissions.toArray(new String[0]));
            }
        }

        return DeviceUtils.hasAllPermissions(activity, permissions);
    }
}
