package com.lorsaza.gphone.app2sd.wnd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The host a batch run needs: two installed apps and the system settings' App Info screen, and the user's
 * return from each screen a batch window opens.
 */
final class BatchHost {
    static final ArrayList<String> TWO = new ArrayList<>(Arrays.asList("com.example.one", "com.example.two"));

    static ArrayList<String> installTwo() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String pkg : TWO) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            pm.installPackage(info);
        }
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.InstalledAppDetails");
        pm.addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter("android.settings.APPLICATION_DETAILS_SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        pm.addIntentFilterForActivity(details, filter);
        return new ArrayList<>(TWO);
    }

    /**
     * Answers each screen the window opens for a result, in turn, as the user comes back from it (system: what the
     * screen did meanwhile); the opened screens' data (or action), in order.
     */
    static List<String> answerAll(ActivityController<? extends Activity> wnd, Consumer<Intent> system) {
        List<String> opened = new ArrayList<>();
        ShadowActivity.IntentForResult screen;
        shadowOf(Looper.getMainLooper()).idle();
        while (opened.size() < 5 && (screen = shadowOf(wnd.get()).getNextStartedActivityForResult()) != null) {
            opened.add(screen.intent.getData() != null ? screen.intent.getDataString() : screen.intent.getAction());
            wnd.pause();
            system.accept(screen.intent);
            shadowOf(wnd.get()).receiveResult(screen.intent, Activity.RESULT_OK, null);
            wnd.resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return opened;
    }

    private BatchHost() {
    }
}
