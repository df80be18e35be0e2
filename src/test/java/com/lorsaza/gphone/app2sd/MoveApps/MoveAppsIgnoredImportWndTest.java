package com.lorsaza.gphone.app2sd.MoveApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

import unnamed.CsvWriter;
import unnamed.LiveSource;

/** The move ignore list saved in the export folder is listed, and picking it puts both apps on the ignore list. */
@RunWith(RobolectricTestRunner.class)
public class MoveAppsIgnoredImportWndTest {
    @After
    public void noCacheLeft() {
        // the list caches are process-wide: the next test starts with none
        PrefWnd.pinnedPackages = null;
        PrefsWnd.uniqueItems = null;
    }

    @Test
    public void savedIgnoreListIsImported() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File backup = new File(new File(app.getExternalFilesDir(null).getParentFile(), "export"), "20250101_120000");
        backup.mkdirs();
        // as the ignore-list export writes it: creator line, version, header, one package a row
        CsvWriter csv = new CsvWriter(new FileWriter(new File(backup, "move_apps_ignored.csv")));
        csv.writeRow(new String[]{"Created by test on today"});
        csv.writeRow(new String[]{"version=1"});
        csv.writeRow(new String[]{"pkg_name"});
        csv.writeRow(new String[]{"com.example.one"});
        csv.writeRow(new String[]{"com.example.two"});
        csv.close();

        MoveAppsIgnoredImportWnd wnd = Robolectric.buildActivity(MoveAppsIgnoredImportWnd.class).setup().get();
        RecyclerView list = (RecyclerView) wnd.recyclerView.getValue();
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();

        for (int i = 0; i < 300 && !PrefWnd.isPinnedPackage(app, "com.example.two"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(PrefWnd.isPinnedPackage(app, "com.example.one"));
        assertTrue(PrefWnd.isPinnedPackage(app, "com.example.two"));
    }

    @Test
    public void fileWithoutVersionKeepsTheIgnoreList() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PrefWnd.savePinnedPackages(app, Collections.singletonList("com.example.kept"));
        File backup = new File(new File(app.getExternalFilesDir(null).getParentFile(), "export"), "20250101_120000");
        backup.mkdirs();
        CsvWriter csv = new CsvWriter(new FileWriter(new File(backup, "move_apps_ignored.csv")));
        csv.writeRow(new String[]{"pkg_name"});
        csv.writeRow(new String[]{"com.example.one"});
        csv.close();

        MoveAppsIgnoredImportWnd wnd = Robolectric.buildActivity(MoveAppsIgnoredImportWnd.class).setup().get();
        RecyclerView list = (RecyclerView) wnd.recyclerView.getValue();
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();

        LiveSource status = ((MoveAppsIgnoredImportWnd.ImportViewModel) wnd.viewModel.getValue()).importStatus;
        for (int i = 0; i < 300 && !new ImportStatus(false, null).equals(status.statusHolder.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(new ImportStatus(false, null), status.statusHolder.get());
        assertTrue(PrefWnd.isPinnedPackage(app, "com.example.kept"));
    }
}
