/*
 * Routes Handler messages 100, 101 and 102 to the owning window, with the branch chosen by the
 * kind byte fixed at construction. Kind 0 and kind 1 open an app's details screen, show an info
 * dialog and advance a clear-cache or batch step. Kind 2 drives a NotiWnd, and any other kind only
 * closes a RewardedAdWnd. The schedule methods post these codes with delays, and most first remove
 * pending copies so that only one of each stays queued. The owner is fetched anew for every
 * message, and a null owner makes the message a no-op.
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
import com.lorsaza.gphone.app2sd.main.NotiWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;

public final class AppActionHandler extends MainHandler {
    /**
     * Selects the branch of handleOwnerMessage: 0, 1 and 2 have their own branches, and every
     * other value falls to the default branch.
     */
    public final byte kind;

    public AppActionHandler(blBaseGgFrgWnd ggbasewnd, boolean flag, byte byte0) {
        super(ggbasewnd, flag);
        kind = byte0;
    }
    public AppActionHandler(AdFragmentBase adfragmentbase, byte byte0) {
        super(adfragmentbase);
        kind = byte0;
    }

    /**
     * Drops any queued 102 so repeated calls collapse into one pending step. The delay is 10 ms
     * only when flag is false and the accessibility service is enabled; otherwise it is 700 ms.
     * For example, flag false with the service disabled gives 700 ms.
     */
    public final void scheduleClearCache(boolean flag)
    {
        removeMessages(102);
        long l;
        if (!flag)
        {
            l = 10L;
            if (!AutoAccessSrvc.isEnabled(AlertBuilder.getCurrent()))
            {
                l = 700L;
            }
        } else
        {
            l = 700L;
        }
        if (AutoAccessSrvc.debugMode)
        {
            ComposeStates.log(AlertBuilder.getCurrent(), (new StringBuilder("acs: delay ")).append(l).append("ms to start clear cache").toString());
        }
        sendEmptyMessageDelayed(102, l);
    }

    @Override
    public final void handleOwnerMessage(Message message)
    {
        // Each branch casts getOwner() to a specific window type, so the owner passed at
        // construction must match the kind, or the cast throws.
        byte byte0 = kind;
        switch (byte0)
        {
        case 0: // '\0'
            if (message.what == 100)
            {
                Activity activity = getOwner();
                if (activity != null)
                {
                    String s1 = (String)message.obj;
                    if (AutoAccessSrvc.debugMode)
                    {
                        ComposeStates.log(activity, "acs: before open App Info window for " + s1);
                    }
                    // The openAppDetails call sits inside the log expression, so it runs and its
                    // result is logged even when debugMode is off. Kind 1 logs this result only in
                    // debug mode.
                    ComposeStates.log(activity, "acs: open App Info window, success="
                            + AppListBinder.openAppDetails(activity, null, s1, -1, true, false, true, message.arg1, null) + ", for "
                            + s1);
                }
            } else
            if (message.what == 101)
            {
                Context context = getOwner();
                if (context != null)
                {
                    // arg1 is set to 1 or 0 by scheduleDialog; a non-zero value adds the string
                    // resource as a dialog title.
                    boolean flag1 = message.arg1 != 0;
                    String s2 = (String)message.obj;
                    String title = null;
                    if (flag1)
                    {
                        title = context.getString(2131886232);
                    }
                    // If the owner is not a FragmentActivity, the message is dropped without
                    // showing anything.
                    if (context instanceof FragmentActivity)
                    {
                        InfoDialogFragment.show((FragmentActivity)context, title, s2);
                    }
                }
            } else
            if (message.what == 102)
            {
                // With kind 0, message 102 requires the owner to be a ClearCacheWnd; each queued
                // 102 triggers one clearNextPackage call.
                ClearCacheWnd clearcachewnd = (ClearCacheWnd)getOwner();
                if (clearcachewnd != null)
                {
                    clearcachewnd.clearNextPackage();
                }
            }
            return;

        case 1: // '\001'
            if (message.what == 100)
            {
                Activity activity = getOwner();
                if (activity != null)
                {
                    String s3 = (String)message.obj;
                    boolean debug = AutoAccessSrvc.debugMode;
                    if (debug)
                    {
                        ComposeStates.log(activity, "acs: before open App Info window for " + s3);
                    }
                    boolean flag = AppListBinder.openAppDetails(activity, null, s3, -1, true, false, true, message.arg1, null);
                    if (debug)
                    {
                        ComposeStates.log(activity, "acs: open App Info window, success=" + flag + ", for " + s3);
                    }
                }
            } else
            if (message.what == 101)
            {
                BatchAppsWnd batchappswnd = (BatchAppsWnd)getOwner();
                if (batchappswnd != null)
                {
                    // The same arg1 convention as kind 0 applies: non-zero means a title, zero
                    // passes null.
                    boolean flag2 = message.arg1 != 0;
                    String s4 = (String)message.obj;
                    batchappswnd.showInfoDialog(flag2 ? batchappswnd.getString(2131886232) : null, s4);
                }
            } else
            if (message.what == 102)
            {
                BatchAppsWnd batchappswnd = (BatchAppsWnd)getOwner();
                if (batchappswnd != null)
                {
                    batchappswnd.continueBatch();
                }
            }
            return;

        case 2: // '\002'
            // For kind 2 the owner is cast before `what` is checked, so every message needs a
            // NotiWnd owner.
            NotiWnd notiwnd = (NotiWnd)getOwner();
            if (notiwnd != null)
            {
                if (message.what == 100)
                {
                    // Message 100 opens the app's main activity and then closes this window; other
                    // branches fall back to it.
                    Class<?> mainClass = AlertBuilder.getCurrent().mainActivityClass;
                    notiwnd.startActivity(new Intent(notiwnd, mainClass));
                    notiwnd.closeWindow(false);
                } else
                if (message.what == 101)
                {
                    String s = (String)message.obj;
                    // An empty package name cannot be opened, so it falls back to message 100.
                    if (TextUtils.isEmpty(s))
                    {
                        notiwnd.handler.sendEmptyMessage(100);
                    } else
                    if (AppPrefs.isRootAppMover())
                    {
                        ArrayList<String> arraylist = new ArrayList<String>(1);
                        arraylist.add(s);
                        // In root mode the single package goes to RootFuncWnd as a one-element
                        // list instead of opening the details screen.
                        RootFuncWnd.launch(notiwnd, null, arraylist, true, 10000);
                    } else
                    if (!AppListBinder.openAppDetails(notiwnd, null, s, 10000, false, notiwnd.startedFromNotification, true, 0, null))
                    {
                        notiwnd.handler.sendEmptyMessage(100);
                    }
                } else
                if (message.what == 102)
                {
                    String s = (String)message.obj;
                    // The about window starts only when both the window's targetName and the
                    // message's string are non-empty; otherwise 102 does nothing.
                    if (!TextUtils.isEmpty(notiwnd.targetName) && !TextUtils.isEmpty(s))
                    {
                        AboutPolicy.startAboutWnd(notiwnd, null, true, message.arg1, s, notiwnd.targetName, 100);
                    }
                }
            }
            return;

        // Only message 100 is handled here; setting finishing before closeNow marks the close as
        // intended.
        default:
            if (message.what == 100)
            {
                RewardedAdWnd rewardedadwnd = (RewardedAdWnd)getOwner();
                if (rewardedadwnd != null)
                {
                    rewardedadwnd.finishing = true;
                    rewardedadwnd.closeNow();
                }
            }
            return;
        }
    }

    /**
     * Same timing rule as scheduleClearCache, 10 ms or 700 ms; for kind 1 the posted 102 reaches
     * continueBatch.
     */
    public final void scheduleBatch(boolean flag)
    {
        removeMessages(102);
        long l;
        if (!flag)
        {
            l = 10L;
            if (!AutoAccessSrvc.isEnabled(AlertBuilder.getCurrent()))
            {
                l = 700L;
            }
        } else
        {
            l = 700L;
        }
        if (AutoAccessSrvc.debugMode)
        {
            ComposeStates.log(AlertBuilder.getCurrent(), (new StringBuilder("acs: delay ")).append(l).append("ms to start batch").toString());
        }
        sendEmptyMessageDelayed(102, l);
    }

    /**
     * Replaces any pending 101 and posts it after 500 ms, encoding flag as arg1 (1 or 0) and s as
     * obj.
     */
    public final void scheduleDialog(String s, boolean flag)
    {
        removeMessages(101);
        sendMessageDelayed(obtainMessage(101, flag ? 1 : 0, 0, s), 500L);
    }

    /**
     * Puts the package name under "pn" in a bundle passed to the permission check. 101 is posted
     * after 300 ms only when checkPermissions returns true, and pending 101s are not removed
     * first.
     */
    public final void scheduleDeferredPermission(String s)
    {
        NotiWnd notiwnd = (NotiWnd)getOwner();
        if (notiwnd != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("pn", s);
            if (RuntimePermissionsWnd.checkPermissions(notiwnd, null, 101, bundle, RuntimePermissionsWnd.requiredPermissions()))
            {
                sendMessageDelayed(obtainMessage(101, s), 300L);
            }
        }
    }
}
