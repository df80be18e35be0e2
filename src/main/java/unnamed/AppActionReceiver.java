/*
 * Broadcast receiver that serves two roles for a batch app window, chosen by the kind byte. Kind 0
 * handles the accessibility service's report that one package is finished: it records the result
 * per package, brings the window forward, and then stops or continues the batch. Any other kind
 * reposts the window's permission helper when a package change or removal broadcast arrives while
 * the window is visible.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

public final class AppActionReceiver extends BroadcastReceiver {
    public final byte kind;

    public final BatchAppsWnd host;

    public AppActionReceiver(BatchAppsWnd host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        BatchAppsWnd host = this.host;
        switch (kind) {
            case 0: {
                ArrayMap resultMap = host.mFailedPkgs;
                if (context != null && intent != null) {
                    String action = intent.getAction();
                    // The broadcast is handled only while the window is waiting to return from the
                    // details screen. Other actions are ignored.
                    if (host.mReturnFromDetailsWnd && "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action)) {
                        boolean bringNow = false;
                        boolean success = intent.getBooleanExtra("sc", false);
                        boolean cancelledByUser = intent.getBooleanExtra("cu", false);
                        String pkgName = intent.getStringExtra("ap");
                        ErrorLog.log(context, "acs.ACTION_FINISHED received, " + (success ? "succ" : "fail")
                                + ", " + pkgName + (cancelledByUser ? ", cancelled by user" : ""));
                        boolean broughtToTop = true;
                        if (success) {
                            // An empty string marks success. A failure stores the service's error
                            // text, or the uppercased string resource when that text is empty, and
                            // sets mDirty.
                            resultMap.put(pkgName, "");
                        } else {
                            String err = AutoAccessSrvc.getError(context);
                            resultMap.put(pkgName, TextUtils.isEmpty(err) ? host.getString(2131886232).toUpperCase() : err);
                            host.mDirty = true;
                        }

                        if (AutoAccessSrvc.isFastMode(host)) {
                            int handledCnt = host.mDonePkgs.size();
                            // in fast mode, only come back to the front when done or every 10 packages
                            if (host.mPendingPkgs.isEmpty() || handledCnt > 0 && handledCnt % 10 == 0) {
                                host.bringToTop();
                                bringNow = true;
                            }
                            // scheduleBatch receives whether the window was raised for this
                            // result.
                            broughtToTop = bringNow;
                        } else {
                            host.bringToTop();
                        }

                        if (host.mPendingPkgs != null) {
                            // A failure clears the rest of the queue when the user cancelled or
                            // the stop-on-error preference is set. The queue is cleared before the
                            // next step is scheduled.
                            if (!success && (cancelledByUser || PrefsWnd.isStopWhenErrorMove())) {
                                host.mPendingPkgs.clear();
                            }

                            AppActionHandler handler = host.mHandler;
                            if (handler != null) {
                                handler.scheduleBatch(broughtToTop);
                            } else {
                                // Without a handler, the batch continues directly within this
                                // call.
                                host.continueBatch();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }

                if (host.IsVisible() && (action.equals("com.lorsaza.gphone.app2sd.PkgChanged") || action.equals("com.lorsaza.gphone.app2sd.PkgRemoved"))) {
                    // The helper is removed before it is posted again. Several change broadcasts
                    // within 300 ms therefore collapse into one delayed run.
                    host.RemovePostedRunnable(host.mPermHelper);
                    host.PostDelayed(host.mPermHelper, 300L);
                }
                return;
            }
        }
    }
}
