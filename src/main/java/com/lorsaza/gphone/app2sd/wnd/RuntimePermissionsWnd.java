/*
 * Runs a permission request in a transparent activity. Callers start it with a list of
 * permissions, and it finishes with RESULT_OK or RESULT_CANCELED, each carrying back the requested
 * list, a flag mask and the caller's bundle. The static helpers first check whether every
 * permission is already held and return true without launching anything; otherwise they start the
 * activity and return false, so the caller waits for the result. onCreate reads the list, builds
 * the mask and hands both to a PermissionHelper, and onPermissionsDenied and
 * OnRequiredPermissionsGranted each set the final result and finish.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AnimatorRegistry;
import unnamed.AppContextHolder;
import unnamed.BaseAdWindow;
import unnamed.AdFragmentBase;
import unnamed.CommonUtils;
import unnamed.CommonUtils2;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.Logger2;
import unnamed.PermissionCallbacks;
import unnamed.PermissionHelper;
import unnamed.PermissionItem;
import unnamed.ProgressDialogFragment;
import unnamed.RandomHolder;
import unnamed.RequestHandler;
import unnamed.ResultCode;
import unnamed.SettingsHostActivity;
import unnamed.VersionUtils;
import unnamed.AnalyticsManager;

final public class RuntimePermissionsWnd
		extends AdFragmentBase
		implements
		PermissionCallbacks {
	/**
	 * Each key is the class name plus a short suffix; the same keys serve both the launching
	 * intent and the result intent.
	 */
	public final static String EXTRA_PERMISSIONS = CommonUtils.concat(RuntimePermissionsWnd.class.getName(), ".ps");
	public final static String EXTRA_BUNDLE = CommonUtils.concat(RuntimePermissionsWnd.class.getName(), ".cd");
	public final static String EXTRA_FLAGS = CommonUtils.concat(RuntimePermissionsWnd.class.getName(), ".pc");

	public static boolean hasStoragePermissions(Context ctx) {
		return DeviceUtils.hasAllPermissions(ctx, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static boolean requestRequiredPermissions(FragmentActivity act, int reqCode) {
		List<String> requiredPerms = new ArrayList<>();
		Collections.addAll(requiredPerms, getRequiredPermissions());

		// Below Android 10 WRITE_SETTINGS joins the required list; from Android 10 on only
		// getRequiredPermissions is asked for.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			Collections.addAll(requiredPerms, new String[] { Manifest.permission.WRITE_SETTINGS });
		}

		return launchPermissionsRequest(act, null, reqCode, null, requiredPerms.toArray(new String[requiredPerms.size()]));
	}

	public static boolean requestDefaultPermissions(FragmentActivity act, int reqCode) {
		return launchPermissionsRequest(act, null, reqCode, null, getRequiredPermissions());
	}

	/**
	 * act may be null only when frg is given; the fragment's host activity is then used for the
	 * check and the fragment receives the result. Returns true without starting anything when
	 * every permission is already held.
	 */
	public static boolean launchPermissionsRequest(Activity act, ManageAllAppsFrg frg, int reqCode, Bundle extra, String[] perms) {
			if (null == act) {
				act = frg.getHostActivity();
			}

			if (DeviceUtils.hasAllPermissions(act, perms)) {
				return true;
			}

			final Intent intent = new Intent(act, RuntimePermissionsWnd.class);
			intent.putExtra(EXTRA_PERMISSIONS, perms);
			if (null != extra) {
				intent.putExtra(EXTRA_BUNDLE, extra);
			}

			if (null == frg) {
				act.startActivityForResult(intent, reqCode);
			} else {
				frg.startActivityForResult(intent, reqCode, null);
			}
			return false;
	}

	/**
	 * One of three cases applies: the picture-in-picture permission when
	 * PersistentWaitToastSrvc.shouldUsePip allows it, no permission on Android 10 or later low-RAM
	 * devices, and otherwise the overlay permission SYSTEM_ALERT_WINDOW.
	 */
	public static String[] getRequiredPermissions() {
		Random ran = RandomHolder.RANDOM;
		Context app = AppContextHolder.getContext();

		if (PersistentWaitToastSrvc.shouldUsePip(app)) {
			return new String[] { "com.lorsaza.gphone.permission.PICTURE_IN_PICTURE" };
		} else if (VersionUtils.isAndroid10OrLater() && CommonUtils2.isLowRamDevice(app)) {
			return new String[0];
		} else {
			return new String[] { Manifest.permission.SYSTEM_ALERT_WINDOW };
		}
	}

	/**
	 * Launched through il with no request code. Returns true when all perms are already held, so
	 * nothing was launched.
	 */
	public static boolean checkPermissions(Context ctx, ActivityResultLauncher<Intent> il, String[] perms) {
		if (DeviceUtils.hasAllPermissions(ctx, perms)) {
			return true;
		}

		final Intent intent = new Intent(ctx, RuntimePermissionsWnd.class);
		intent.putExtra(EXTRA_PERMISSIONS, perms);
		il.launch(intent, null);
		return false;
	}

	// The names other callers use for the requests above.
	public static String[] requiredPermissions() {
		return getRequiredPermissions();
	}

	public static boolean hasPermissions(Context ctx) {
		return hasStoragePermissions(ctx);
	}

	public static boolean ensurePermission(FragmentActivity act, int reqCode) {
		return requestDefaultPermissions(act, reqCode);
	}

	public static boolean isGranted(FragmentActivity act, int reqCode) {
		return requestDefaultPermissions(act, reqCode);
	}

	public static boolean request(FragmentActivity act, int reqCode) {
		return requestDefaultPermissions(act, reqCode);
	}

	public static boolean requestPermissions(Context ctx, ActivityResultLauncher<Intent> il, String[] perms) {
		return checkPermissions(ctx, il, perms);
	}

	public static boolean checkPermissions(Activity act, ManageAllAppsFrg frg, int reqCode, Bundle extra, String[] perms) {
		return launchPermissionsRequest(act, frg, reqCode, extra, perms);
	}

	public static boolean requestNotificationPermission(Context ctx, ActivityResultLauncher<Intent> il) {
		final String[] perms = { "android.permission.POST_NOTIFICATIONS" };
		if (DeviceUtils.hasAllPermissions(ctx, perms)) {
			return true;
		}

		final Intent intent = new Intent(ctx, RuntimePermissionsWnd.class);
		intent.putExtra(EXTRA_PERMISSIONS, perms);
		il.launch(intent, null);
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
		ShowTransparentNavigationBar(null, null);
		SetBackPressToCloseWndDisabled(true);

		// A cancelled result is set first so that finishing early, as for an empty list below,
		// reports cancellation with no data.
		setResult(Activity.RESULT_CANCELED);
		handler = new RequestHandler(this);

		Intent intent = getIntent();
		requestedPermissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
		if (null == requestedPermissions || 0 == requestedPermissions.length) {
			finish();
			return;
		} else {
			int i = ManagePermissionsWnd.NONE;
			// Each registry entry is a PermissionItem; its permission name and description go into
			// permissionResults, which is handed to PermissionHelper below.
			for (final Object item : SettingsHostActivity.registry) {
				final PermissionItem pi = (PermissionItem) item;
				permissionResults.put(pi.Permission, pi.Description);
			}
		}

		extraBundle = getIntent().getBundleExtra(EXTRA_BUNDLE);

		// The mask records which groups appear in the requested list, not which are granted: 0x1
		// when all of getRequiredPermissions are requested (skipped when that list is empty), 0x2
		// for WRITE_SETTINGS, 0x4 for both storage permissions. Example: requesting
		// WRITE_SETTINGS, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE gives 0x2 | 0x4 = 6.
		int flag = 0;
		if (getRequiredPermissions().length > 0) {
			final String[] required = getRequiredPermissions();
			if (hasAllPermissions(required)) {
				flag |= 0x1;
			}
		}
		if (hasAllPermissions(Manifest.permission.WRITE_SETTINGS)) {
			flag |= 0x2;
		}
		if (hasAllPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			flag |= 0x4;
		}
		grantedFlags = flag;

		// The plain cancelled result is replaced by one carrying the list, mask and bundle, so a
		// cancelled exit still returns them.
		intent = new Intent();
		intent.putExtra(EXTRA_PERMISSIONS, requestedPermissions);
		intent.putExtra(EXTRA_FLAGS, grantedFlags);
		intent.putExtra(EXTRA_BUNDLE, extraBundle);
		setResult(Activity.RESULT_CANCELED, intent);

		if (null == requester) {
			// The helper receives the mask, the descriptions and the requested list, and is
			// created once per instance.
			requester = PermissionHelper.create(this, grantedFlags, true, permissionResults, requestedPermissions);
		}
		requester.requestIfNeeded();
	}

	@Override
	public final void onDestroy() {
		if (handler != null) {
			handler.release();
		}
		super.onDestroy();
	}

	@Override
	public final void onRequestPermissionsResult(final int reqCode, String[] perms, int[] grantResults) {
		// Results the helper accepts end here; codes it does not handle fall through to the base
		// class.
		if (null != requester && requester.onRequestPermissionsResult(reqCode, perms, grantResults)) {
			return;
		}

		super.onRequestPermissionsResult(reqCode, perms, grantResults);
	}

	@ResultCode(Activity.RESULT_OK)
	public void OnRequiredPermissionsGranted() {
		Logger2.log(this, requestedPermissions.length + " permissions granted");

		// The success result carries the same extras as the cancelled one and differs only in
		// RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PERMISSIONS, requestedPermissions);
		intent.putExtra(EXTRA_FLAGS, grantedFlags);
		intent.putExtra(EXTRA_BUNDLE, extraBundle);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsManager.getInstance().initialize(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		AnalyticsManager.getInstance().uninitialize();
	}

	@Override
	public final void onPermissionsDenied(List<String> perms) {
		Logger2.log(this, "denied permissions:" + perms);

		Intent intent = new Intent();
		intent.putExtra(EXTRA_PERMISSIONS, requestedPermissions);
		intent.putExtra(EXTRA_FLAGS, grantedFlags);
		intent.putExtra(EXTRA_BUNDLE, extraBundle);
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public final void onPermissionsGranted(ArrayList<String> permsWillGrant) {
		// Only logs; it neither sets a result nor finishes.
		Logger2.log(this, "granted permissions:" + permsWillGrant);
	}

	// true if every given permission is among the requested ones
	public final boolean hasAllPermissions(String ... permissions) {
		// Example: with requested {A, B}, a check for A returns true, for A and C returns false,
		// and with no arguments returns true.
		permission_loop:
		for (String item : permissions) {
			for (String item2 : requestedPermissions) {
				if (item.equals(item2)) {
					continue permission_loop;
				}
			}

			return false;
		}

		return true;
	}

	public final AnimatorRegistry permissionResults = new AnimatorRegistry(0);
	public String[] requestedPermissions;
	public Bundle extraBundle;
	public int grantedFlags;
	public PermissionHelper requester;

	public RequestHandler handler;
	@Override
	public final void onActivityResultFragments(int reqCode, int result, Intent data) {
		// Above API 25 an activity result is not handled at once: a loading dialog is shown and
		// message 100, carrying reqCode, result and data, is posted to the handler 800 ms later.
		// Pending 100 messages are removed first, so several results within that delay leave only
		// the last queued. On older versions the request code goes straight to the helper.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			RequestHandler h = handler;
			RuntimePermissionsWnd wnd = h.getWnd();
			if (wnd != null) {
				// show a progress dialog unless one is already showing
				Fragment frg;
				ProgressDialogFragment dlg;
				// An existing ProgressDialogFragment under the stored tag is reused, so repeated
				// results do not stack dialogs.
				if (h.dialogTag != null && (frg = wnd.getSupportFragmentManager().findFragmentByTag(h.dialogTag)) instanceof ProgressDialogFragment) {
					dlg = (ProgressDialogFragment) frg;
				} else {
					dlg = null;
				}
				if (dlg == null) {
					Fragment shown = DialogHelper.showProgress(wnd, null, wnd.getString(R.string.loading));
					if (shown != null) {
						// The tag is kept so the next result can find this dialog; null when no
						// dialog was shown.
						h.dialogTag = shown.getTag();
					} else {
						h.dialogTag = null;
					}
				}
				h.removeMessages(100);
				h.sendMessageDelayed(Message.obtain(h, 100, reqCode, result, data), 800L);
			}
		} else if (null != requester) {
			requester.onSettingsResult(reqCode);
		}
	}
}
