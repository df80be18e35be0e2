package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.BatchTaskPrefs;
import unnamed.PackageSizeLoader;

/**
 * Clearing the caches of two apps of this host: the list shows a row for each and its buttons;
 * Clear asks how (the default mode); by hand, it opens each app's details in turn, and goes on to
 * the next app when the user comes back from the one before; both leave the selection.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearAppsCacheWndTest {

    @Test
    public void clearWalksBothAppsInTurn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] two = {"com.example.one", "com.example.two"};
        for (String pkg : two) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(host.getPackageManager()).installPackage(info);
        }
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.InstalledAppDetails");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(settings, filter);

        ClearAppsCacheWnd.startForResult(host, two, new long[] {4096, 8192}, false, null, 3);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ActivityController<ClearAppsCacheWnd> controller = Robolectric.buildActivity(ClearAppsCacheWnd.class, started.intent).setup();
        ClearAppsCacheWnd wnd = controller.get();
        assertEquals(2, wnd.selectedPackages.size());
        // the list shows a row for each app, and the bar under it its buttons
        RecyclerView list = wnd.findViewById(R.id.app_list);
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(1).isShown() && list.getChildAt(1).getHeight() > 0);
        for (int id : new int[] {R.id.bt_clear, R.id.ib_help}) {
            assertTrue(wnd.findViewById(id).isShown() && wnd.findViewById(id).getHeight() > 0);
        }

        // the overlay permission the clear asks for first, granted by the user
        ShadowSettings.setCanDrawOverlays(true);
        // the default mode asks how to clear: by hand, opening each app's details, kept for next time
        wnd.findViewById(R.id.bt_clear).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) modes.findViewById(R.id.rg_clear_cache_mode)).check(R.id.rb_clear_cache_mode_manual);
        ((CheckBox) modes.findViewById(R.id.cb_clear_cache_mode_dont_ask)).setChecked(true);
        modes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, BatchTaskPrefs.getClearCacheMode());
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < two.length; i++) {
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult details = shadowOf(wnd).getNextStartedActivityForResult();
            opened.add(details.intent.getData().getSchemeSpecificPart());
            controller.pause().stop();
            shadowOf(wnd).receiveResult(details.intent, Activity.RESULT_OK, null);
            controller.restart().resume();
        }
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(wnd).getNextStartedActivityForResult());
        assertEquals(new HashSet<>(Arrays.asList(two)), opened);
        assertTrue(wnd.processedPackages.containsAll(opened));
        assertTrue(wnd.selectedPackages.isEmpty());
    }

    @Test
    public void sizesLoadAgainAfterACancelledLoad() {
        ClearAppsCacheWnd wnd = Robolectric.buildActivity(ClearAppsCacheWnd.class).setup().get();
        PackageSizeLoader loader = new PackageSizeLoader(wnd);
        // a load running when the loader is forced again is cancelled; the next load runs
        loader.cancelLoadInBackground();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, loader.loadInBackground());
    }
}
