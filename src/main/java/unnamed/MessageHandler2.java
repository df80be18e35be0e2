/*
 * Dispatches handler messages for several kinds of windows, and the category given at construction
 * chooses which kind. Each branch casts the handler's activity to the type that kind expects,
 * returns without acting if that activity is null, and then acts on message codes 100, 101 and
 * 102. The two helper methods post delayed 101 messages carrying a package name, which the
 * category 3 branch consumes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.NotiWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import java.util.ArrayList;
import java.util.Random;

public final class MessageHandler2 extends WeakHandler
{
    public static boolean busy;
    /**
     * Selects the branch in onHandleMessage: 0 is the ad launcher, 1 the batch clear screen, 2 the
     * batch apps window, 3 the notification window, and any other value the progress window.
     */
    public final int category;
    
    public MessageHandler2(final BaseAdWindow baseAdWindow, final int category) {
        super(baseAdWindow);
        this.category = category;
    }
    
    public MessageHandler2(final FragmentActivity activity, final boolean b, final int category) {
        super(activity, b);
        this.category = category;
    }
    
    @Override
    public final void onHandleMessage(final Message message) {
        final int category = this.category;
        // Zero is the launch mode used when the intent has none, and also the false value for
        // showTitle below.
        int n = 0;
        Class aClass = null;
        Bundle extras = null;
        String title = null;
        switch (category) {
            case 0: {
                final AdsUtils owner = (AdsUtils)this.getActivity();
                final int what = message.what;
                // Code 100 starts startup task 3, then reads the mode and extras from the
                // activity's intent, launches the ad and closes the activity. If anything throws,
                // the error is dropped and the activity is not finished.
                if (what == 100) {
                    if (owner != null) {
                        CommonUtils.launchNow(new StartupTask(3));
                        try {
                            final Intent intent = owner.getIntent();
                            if (intent != null) {
                                n = intent.getIntExtra(AdsUtils.EXTRA_MODE, 0);
                                extras = intent.getExtras();
                            }
                            AdsUtils.launchAd(owner, n, extras);
                            owner.finish();
                        }
                        catch (Throwable t) {}
                    }
                }
                else if (what == 101) {
                    // Code 101 ends the whole process.
                    ProcessUtils.killCurrentProcess();
                }
                return;
            }
            case 1: {
                final int what = message.what;
                if (what == 100) {
                    final Activity activity = this.getActivity();
                    if (activity != null) {
                        // The message's object holds the package name, and arg1 is passed
                        // unchanged to openAppDetails.
                        final String packageName = (String)message.obj;
                        final boolean running = AutoAccessSrvc.running;
                        DebugLog.log(activity, "acs: open App Info window, success=" + AppListBinder.openAppDetails(activity, null, packageName, -1, true, false, true, message.arg1, null) + ", for " + packageName);
                    }
                }
                else if (what == 101) {
                    final Context context = this.getActivity();
                    if (context != null) {
                        // A nonzero arg1 means the title string is shown. With arg1 = 0, title
                        // stays null and only the package name reaches the dialog.
                        final int showTitle = message.arg1 != 0 ? 1 : n;
                        final String packageName = (String)message.obj;
                        if (showTitle != 0) {
                            title = context.getString(2131886231);
                        }
                        // The dialog fragment needs a FragmentActivity host. For any other
                        // activity no message is shown.
                        if (context instanceof FragmentActivity) {
                            InfoDialogFragment.showMessage((FragmentActivity)context, title, packageName);
                        }
                        else {
                            final int requestCode = DialogHelper.requestCode;
                        }
                    }
                }
                else if (what == 102) {
                    final BatchClearActivity batch = (BatchClearActivity)this.getActivity();
                    if (batch != null) {
                        // Code 102 moves the batch on to its next app.
                        batch.processNextApp();
                    }
                }
                return;
            }
            case 2: {
                final int what = message.what;
                if (what == 100) {
                    final Activity activity = this.getActivity();
                    if (activity != null) {
                        final String packageName = (String)message.obj;
                        final boolean running = AutoAccessSrvc.running;
                        // The same call as in category 1, but its result is not logged.
                        AppListBinder.openAppDetails(activity, null, packageName, -1, true, false, true, message.arg1, null);
                    }
                }
                else if (what == 101) {
                    final BatchAppsBaseWnd host = (BatchAppsBaseWnd)this.getActivity();
                    if (host != null) {
                        final int showTitle = message.arg1 != 0 ? 1 : n;
                        final String packageName = (String)message.obj;
                        // Same title rule as category 1: arg1 = 1 gives the string resource, and
                        // arg1 = 0 gives null.
                        host.showDialogMessage(showTitle != 0 ? host.getString(2131886231) : title, packageName);
                    }
                }
                else if (what == 102) {
                    final BatchAppsBaseWnd host = (BatchAppsBaseWnd)this.getActivity();
                    if (host != null) {
                        // Code 102 advances the window's pending queue.
                        host.processNextPending();
                    }
                }
                return;
            }
            case 3: {
                final NotiWnd owner = (NotiWnd)this.getActivity();
                if (owner != null) {
                    final int what = message.what;
                    if (what == 100) {
                        final Random random = RandomHolder.random;
                        final Class launchClass = AppHelpers.getConfig().launchClass;
                        // Uses the launch class from the app config, then stops the notification
                        // after starting it.
                        final Class target = launchClass != null ? launchClass : aClass;
                        owner.startActivity(new Intent(owner, target));
                        owner.stopNotifying(false);
                    }
                    else if (what == 101) {
                        final String packageName = (String)message.obj;
                        // A missing or empty package name falls back to code 100, which opens the
                        // launch window instead.
                        if (TextUtils.isEmpty(packageName)) {
                            owner.handler.sendEmptyMessage(100);
                        }
                        else if (PrefWnd.isRootAppMoverEnabled(owner)) {
                            final String extraPackages = RootFuncWnd.EXTRA_PACKAGES;
                            final ArrayList list = new ArrayList<>(1);
                            list.add(packageName);
                            RootFuncWnd.startAppMove(owner, null, list, true, 10000);
                        }
                        else if (!AppInfoHelper.openAppInfo(owner, null, packageName, 10000, false, owner.keepOpen, true, 0, null)) {
                            owner.handler.sendEmptyMessage(100);
                        }
                    }
                    else if (what == 102) {
                        final String packageName = (String)message.obj;
                        // The about window is shown only when both the window title and the
                        // package name are non-empty.
                        if (!TextUtils.isEmpty(owner.title) && !TextUtils.isEmpty(packageName)) {
                            AboutWnd.showAbout(owner, null, true, message.arg1, packageName, owner.title, 100);
                        }
                    }
                }
                return;
            }
            default: {
                // Code 100 marks the progress window as done and redraws it.
                if (message.what == 100) {
                    final ProgressWnd progressWnd = (ProgressWnd)this.getActivity();
                    if (progressWnd != null) {
                        progressWnd.done = true;
                        progressWnd.refresh();
                    }
                }
                return;
            }
        }
    }
    
    /**
     * Stores the package under "pn" in the request bundle. Only when the permission screen
     * launches is a 101 with that package posted, 300 ms later, and its arg1 is 0.
     */
    public void requestPermission(final String s) {
        final NotiWnd owner = (NotiWnd)this.getActivity();
        if (owner != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("pn", s);
            if (RuntimePermissionsWnd.launchPermissionsRequest(owner, null, 101, bundle, RuntimePermissionsWnd.getRequiredPermissions())) {
                this.sendMessageDelayed(this.obtainMessage(101, s), 300L);
            }
        }
    }
    
    public void scheduleAppAction(final String s, final boolean b) {
        // Dropping any queued 101 first makes repeated calls within 500 ms collapse into one
        // message that carries the last package. The flag travels in arg1 as 1 or 0.
        this.removeMessages(101);
        this.sendMessageDelayed(this.obtainMessage(101, b ? 1 : 0, 0, s), 500L);
    }
}
