/*
 * Reacts to package broadcasts by posting status-bar notifications. Unless settings are marked
 * trusted, each broadcast first runs a signature check, which can only flag the shared AppSettings
 * and never stops processing. A replaced event for this app's own package posts a new-version
 * notice if that preference is on. An added event posts a notice offering to act on the new
 * package when several conditions all hold: the install notify setting and notification mode allow
 * it, the package is movable, it is not on external storage, it is not ignored, and the location
 * preferences allow it.
 */
package com.lorsaza.gphone.app2sd.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.wnd.NotiWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.DrawableResId;
import unnamed.NotifyState;
import unnamed.PackageInfoHolder;
import unnamed.PackageInfoReader;
import unnamed.PrefsProvider;
import unnamed.SignatureChecker;
import unnamed.StringResId;

public class PkgChangedRecv extends BroadcastReceiver {
	private static final String TAG = PkgChangedRecv.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			return;
		}
		final AppSettings as = AppSettings.getInstance();

		Uri uri;
		// The checksum of the stored signature is compared by hash with a fixed value. A mismatch
		// only marks the settings as tampered and invalid, for other code to read.
		if (!as.trusted) {
			String sig = PrefsProvider.getInstance().getSignature(context);
			sig = SignatureChecker.checksum(sig);
			if (sig.hashCode() != -1935103107) {
				as.tampered = true;
				as.valid = false;
			}
		}
		if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
			uri = intent.getData();
			if (null != uri) {
				// For package broadcasts the scheme-specific part of the data URI is the package
				// name, so only this app's own update passes.
				if ((!TextUtils.isEmpty(uri.getSchemeSpecificPart()))
						&& (uri.getSchemeSpecificPart().equals(context.getPackageName()))) {
					// notify that this app was updated
					if (PrefWnd.isNewVersionNotifyOn(context)) {
						Intent aintent = new Intent(context, AppInfo.getInstance().getMainActivityClass());
						// Using the intent's own URI form as its data makes this PendingIntent
						// differ from ones for the main activity that carry no data, so
						// FLAG_UPDATE_CURRENT only replaces a matching one.
						aintent.setData(Uri.parse(aintent.toUri(Intent.URI_INTENT_SCHEME)));
						int flags = PendingIntent.FLAG_UPDATE_CURRENT;
						PendingIntent pendAct = PendingIntent.getActivity(context, 0,
								aintent, flags);
						NotificationManager nm = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						int icon = DrawableResId.stat_new_version;
						Notification noty = new Notification(icon, null, 0);
						String text = context.getString(StringResId.noty_nv_title);
						String cont = context.getString(StringResId.noty_nv_desc);
						noty.setLatestEventInfo(context, text, cont, pendAct);
						noty.flags = Notification.FLAG_AUTO_CANCEL
								| Notification.FLAG_ONLY_ALERT_ONCE;
						try {
							// The fixed id 100 makes a later update notice replace the earlier one
							// instead of stacking.
							nm.notify(100, noty);
						} catch (Exception e) {
						}
					}
				}
			}
		}

		if (PrefWnd.isInstallNotifyOn(context)) {
			int nmode = NotifyState.getState(context);
			// Only the two mode values Integer.MIN_VALUE and -80 let install notices through. Any
			// other mode returns here, whatever the action.
			if ((nmode != Integer.MIN_VALUE) && (nmode != -80)) {
				return;
			}

			if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
				uri = intent.getData();
				if (null != uri) {
					String pkgName2 = uri.getSchemeSpecificPart();
					if (!TextUtils.isEmpty(pkgName2)) {
						PackageInfoReader ir = new PackageInfoReader();
						PackageManager pm = context.getPackageManager();
						PackageInfoHolder info = ir.read(pm, pkgName2);
						if (null != info) {
							AppInfo ai = AppInfo.getInstance();
							if (info.isMovable()) {
								if (!info.isOnExternal()) {
									if (!PrefWnd.isIgnored(context, pkgName2)) {
										// allowed is false only when the reported install location
										// is 0. With the skip preference off, a notice is always
										// sent. With it on, a notice is sent only for location 0;
										// for example, location 2 with skip on sends nothing.
										boolean allowed = info.getInstallLocation() != 0;
										if (!PrefWnd.isSkipPreferredLocation(context) || !allowed) {
											Intent snintent = new Intent(context,
													NotiWnd.class);
											// A per-package data URI keeps each package's pending
											// intent distinct. With request code 0 and flags 0, a
											// repeat install of the same package reuses the
											// existing PendingIntent along with its original
											// extras.
											snintent.setData(Uri.parse("data://" + pkgName2));
											snintent.putExtra("naf", info.getInstallLocation());
											snintent.putExtra("nan", info.getLabel());
											int flags = 0;
											PendingIntent pendAct = PendingIntent.getActivity(context, 0,
													snintent, flags);
											NotificationManager nm = (NotificationManager) context
													.getSystemService(Context.NOTIFICATION_SERVICE);
											int icon = DrawableResId.stat;
											Notification noty = new Notification(icon, null, 0);
											String barTxt = context.getString(
													StringResId.stat_title, info.getLabel(),
													ai.appName);
											String cont = context
													.getString(StringResId.stat_desc);
											noty.setLatestEventInfo(context, barTxt,
													cont, pendAct);
											noty.flags |= Notification.FLAG_AUTO_CANCEL;

											if (PrefWnd.isVibrateOn(context)) {
												noty.defaults |= Notification.DEFAULT_VIBRATE;
											}
											if (PrefWnd.isLedOn(context)) {
												noty.flags |= Notification.FLAG_SHOW_LIGHTS;
												// Fully opaque blue, blinking 300 ms on and 1000 ms
												// off.
												noty.ledARGB = 0xFF0000FF;
												noty.ledOnMS = 300;
												noty.ledOffMS = 1000;
											}
											noty.sound = PrefWnd.getSound(context);
											try {
												// The package name's hash as the id gives one
												// notification per package, so reinstalling replaces
												// the earlier notice.
												nm.notify(pkgName2.hashCode(), noty);
											} catch (Exception e) {
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
