/*
 * Builds a bare FragmentActivity, adds MainFragment under its tag and reads the app count text
 * twice: once after start, and again after a package is added to Robolectric's package manager and
 * the activity is paused and resumed. The awaitCount helper polls by idling the main looper, so
 * results posted back from background work are delivered, and returns the first non-empty text
 * that differs from the text it is given. Passing the first reading as the previous text makes the
 * second wait skip the value shown before the install.
 */
package com.lorsaza.gphone.app2sd;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MainFragment;

/** The dashboard's main card counts the installed apps again when the window resumes. */
@RunWith(RobolectricTestRunner.class)
public class DashboardAppCountTest {

    @Test
    public void appCountFollowsInstalledPackages() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // commitNow attaches the fragment synchronously, so its views exist before the first poll
        // looks up R.id.app_count.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainFragment(), MainFragment.TAG).commitNow();
        String before = awaitCount(activity, "");

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        // Pausing and then resuming takes the activity and its fragment through resume again, the
        // point at which the count is read anew.
        controller.pause().resume();

        String after = awaitCount(activity, before);
        assertNotEquals(before, after);
    }

    /** The app count text once it differs from previous (the reading runs in the background). */
    private static String awaitCount(FragmentActivity activity, String previous) throws InterruptedException {
        TextView count = activity.findViewById(R.id.app_count);
        // 200 rounds with a 10 ms sleep give the background reading roughly two seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String text = count.getText().toString();
            if (!text.isEmpty() && !text.equals(previous)) {
                return text;
            }
            Thread.sleep(10);
        }
        // Reached only when the text never changed in time; assertTrue with false fails the test
        // here, so the null below is never returned to a caller.
        assertTrue("no app count shown", false);
        return null;
    }
}
