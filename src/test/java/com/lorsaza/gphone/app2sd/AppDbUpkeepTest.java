/*
 * Checks that AppDbUpdater.update brings the app database in line with the package manager. A
 * package installed on the Robolectric shadow appears in the _pkg table after one update. After
 * the package is removed, it is gone following the next update.
 */
package com.lorsaza.gphone.app2sd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppDbUpdater;
import unnamed.DbUpdateTask;

/** Package-change upkeep: the app database follows the packages installed and removed. */
@RunWith(RobolectricTestRunner.class)
public class AppDbUpkeepTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own
        MyAppsDb.instance = null;
    }

    @Test
    public void updateAddsInstalledAndDropsRemovedPackages() {
        Context ctx = ApplicationProvider.getApplicationContext();
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        // The ApplicationInfo repeats the package name, so both parts of the installed entry
        // agree.
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.added";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pm.installPackage(pi);

        // Each check runs a fresh update with its own task, after the package manager has been
        // changed.
        AppDbUpdater.instance.update(ctx, new DbUpdateTask(ctx, '\0'));
        assertTrue(packagesInDb().contains("com.example.added"));

        pm.deletePackage("com.example.added");
        AppDbUpdater.instance.update(ctx, new DbUpdateTask(ctx, '\0'));
        assertFalse(packagesInDb().contains("com.example.added"));
    }

    private static Set<String> packagesInDb() {
        Set<String> names = new HashSet<>();
        // Reads pkg_name straight from _pkg through the open helper, bypassing any DAO; the cursor
        // closes when the block ends.
        try (Cursor c = MyAppsDb.get().getOpenHelper().getReadableDatabase().query("SELECT pkg_name FROM _pkg")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }
}
