package com.lorsaza.gphone.app2sd.acs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The accessibility service force-stops two apps one after the other by walking a plain stand-in of the
 * system settings' app-info screen (its "Force stop" button, then the dialog's OK) and reports each app finished.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoAccessSrvcTest {
    private static final String SETTINGS = "com.android.settings";
    private Application app;
    private AutoAccessSrvc service;
    private final List<String> steps = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The system starts the app's providers with its process; Robolectric starts them on request.
        Robolectric.buildContentProvider(MultiProcessPreferencesManager.class).create();
        PackageInfo settings = new PackageInfo();
        settings.packageName = SETTINGS;
        shadowOf(app.getPackageManager()).installPackage(settings);
        ShadowPackageManager.resources.put(SETTINGS, new SettingsStrings(app.getResources()));
        service = Robolectric.buildService(AutoAccessSrvc.class).create().get();
    }

    @After
    public void tearDown() {
        service.onDestroy();
        ShadowPackageManager.resources.remove(SETTINGS);
    }

    @Test
    public void forceStopsTwoAppsAndReportsEach() throws InterruptedException {
        ContextWrapper batchWnd = new ContextWrapper(app);
        for (String pkg : new String[]{"com.example.one", "com.example.two"}) {
            // what a batch window does for each app: name it, give the command, open its info screen
            AutoAccessSrvc.setTargetPackage(batchWnd, pkg);
            AutoAccessSrvc.startCommand(batchWnd, 11, false);
            given(pkg);
            show(appInfoScreen());
            waitFor(pkg);
        }
        assertEquals("[click Force stop, click OK, finished com.example.one true, "
                + "click Force stop, click OK, finished com.example.two true]", steps.toString());
    }

    /**
     * The command's settings are written on a background thread; on a device the info screen comes up long after they
     * land, so the screen is shown once the service reads the command (11), its package and RS_STARTING (1).
     */
    private void given(String pkg) throws InterruptedException {
        for (int i = 0; i < 500 && !(AutoAccessSrvc.getCmd(service) == 11 && AutoAccessSrvc.getResult(service) == 1
                && AutoAccessSrvc.isEnabled(service) && pkg.equals(AutoAccessSrvc.getPkgName(service))); i++) {
            Thread.sleep(10);
        }
    }

    private void waitFor(String pkg) throws InterruptedException {
        // the service walks the screens on its own thread; its waits run on the test's clock (up to a minute on a
        // loaded machine; it returns as soon as the app is finished)
        int seen = steps.size();
        for (int i = 0, quiet = 0; i < 3000; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // While a screen waits for its click the system keeps reporting it, as a device does, so a report the
            // busy service let pass is not the last; after OK only the finish is awaited.
            if (steps.size() != seen) {
                seen = steps.size();
                quiet = 0;
            } else if (++quiet % 50 == 0 && !"click OK".equals(steps.isEmpty() ? null : steps.get(seen - 1))) {
                report();
            }
            for (Intent it : shadowOf(app).getBroadcastIntents()) {
                if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(it.getAction())
                        && pkg.equals(it.getStringExtra("ap"))) {
                    steps.add("finished " + pkg + " " + it.getBooleanExtra("sc", false));
                    shadowOf(app).clearBroadcastIntents();
                    // The run's last settings (no command, finished) are written on background threads; a batch window
                    // gets the finish long after they land, and only then gives the next command.
                    for (int j = 0; j < 500 && !(AutoAccessSrvc.getCmd(service) == 1
                            && AutoAccessSrvc.isFinishedSuccess(service)); j++) {
                        Thread.sleep(10);
                    }
                    return;
                }
            }
        }
    }

    /** The stand-in settings window comes to the front, as the system reports it to the service. */
    private void show(AccessibilityNodeInfo root) {
        front(root);
        report();
    }

    private void front(AccessibilityNodeInfo root) {
        AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
        shadowOf(window).setRoot(root);
        shadowOf(window).setType(AccessibilityWindowInfo.TYPE_APPLICATION);
        shadowOf(window).setActive(true);
        shadowOf(service).setWindows(Collections.singletonList(window));
    }

    private void report() {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(SETTINGS);
        event.setClassName(SETTINGS + ".SubSettings");
        service.onAccessibilityEvent(event);
    }

    private AccessibilityNodeInfo appInfoScreen() {
        // The confirmation is in front once the click returns; the system reports the new window later, on the main
        // thread.
        return screen(node("Force stop", null, () -> {
            front(screen(node("OK", "android:id/button1", null)));
            new android.os.Handler(Looper.getMainLooper()).post(this::report);
        }));
    }

    private static AccessibilityNodeInfo screen(AccessibilityNodeInfo button) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName(SETTINGS);
        root.setClassName("android.widget.FrameLayout");
        root.setVisibleToUser(true);
        shadowOf(root).addChild(button);
        return root;
    }

    private AccessibilityNodeInfo node(String text, String id, Runnable onClick) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setPackageName(SETTINGS);
        n.setClassName("android.widget.Button");
        n.setText(text);
        n.setViewIdResourceName(id);
        n.setClickable(true);
        n.setEnabled(true);
        n.setVisibleToUser(true);
        shadowOf(n).setOnPerformActionListener((action, args) -> {
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                steps.add("click " + text);
                if (onClick != null) {
                    onClick.run();
                }
            }
            return true;
        });
        return n;
    }

    /** The settings app's strings the service looks up by name: only its "force_stop". */
    private static final class SettingsStrings extends Resources {
        SettingsStrings(Resources base) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        }

        @Override
        public int getIdentifier(String name, String defType, String defPackage) {
            return "force_stop".equals(name) && "string".equals(defType) ? 1 : 0;
        }

        @Override
        public String getString(int id) {
            if (id == 1) {
                return "Force stop";
            }
            throw new NotFoundException("#" + id);
        }
    }
}
