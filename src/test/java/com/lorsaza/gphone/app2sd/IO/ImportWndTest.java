package com.lorsaza.gphone.app2sd.IO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.AppListExporter;
import unnamed.CsvReader;
import unnamed.CsvWriter;
import unnamed.ExportTaskHost;
import unnamed.MiscUtils;

/** A saved app list in the export folder is listed, and picking it opens the reinstall list, which offers its apps not installed here. */
@RunWith(RobolectricTestRunner.class)
public class ImportWndTest {

    @Test
    public void savedAppListIsReadBackForReinstall() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File backup = new File(new File(app.getExternalFilesDir(null).getParentFile(), "export"), "20250101_120000");
        backup.mkdirs();
        // the rows as the app-list export writes them: creator line, version, header, one app a row
        CsvWriter csv = new CsvWriter(new FileWriter(new File(backup, "app_list.csv")));
        csv.writeRow(new String[]{"Created by test on today"});
        csv.writeRow(new String[]{"version=6"});
        csv.writeRow(new String[]{"pkg_name", "app_name", "on_external", "ignored", "code_size", "app_version",
                "installer_pkg", "installer_name", "updated_time", "data_size", "archived"});
        csv.writeRow(new String[]{"com.example.one", "One", "Y", "N", "2048", "1.0", "", "", "today", "0", "N"});
        csv.close();

        ImportWnd wnd = Robolectric.buildActivity(ImportWnd.class).setup().get();
        assertEquals(1, wnd.listView.getAdapter().getCount());
        shadowOf(wnd.listView).performItemClick(0);

        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(wnd).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("the reinstall list was not opened", started);
        assertEquals(InstallAppsWnd.class.getName(), started.getComponent().getClassName());
        ArrayList<PseudoAppObj> apps = started.getParcelableArrayListExtra(InstallAppsWnd.KEY_APPS);
        assertEquals(1, apps.size());
        assertEquals("com.example.one", apps.get(0).packageName);
        assertEquals(true, apps.get(0).onSdCard);

        // the reinstall list lists the app once the installed apps are loaded: not installed here, so it is offered
        InstallAppsWnd install = Robolectric.buildActivity(InstallAppsWnd.class, started).setup().get();
        for (int i = 0; i < 300 && install.listView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, install.listView.getAdapter().getCount());
        assertEquals(true, install.selectedPackages.contains("com.example.one"));
        assertEquals(true, install.okButton.isEnabled());
    }

    @Test
    public void exportWritesTheAppSizeInTheColumnTheImportReadsAsSize() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.one";
        AppEntry entry = new AppEntry(app.getPackageManager(), info.packageName, info);
        entry.appSize = 4096;
        entry.cacheSize = 1024;
        MiscUtils.getAppContext().cacheManager.appsByPackage.put(info.packageName, entry);
        new File(app.getExternalFilesDir(null).getParentFile(), "export").mkdirs();
        ExportTaskHost host = new ExportTaskHost();
        host.context = app;
        AppListExporter exporter = new AppListExporter(host, true);
        assertEquals(true, exporter.doInBackground(new Void[0]));

        CsvReader csv = new CsvReader(new InputStreamReader(exporter.exportDir.findChild("app_list.csv").openInputStream2(app)));
        String[] row;
        while ((row = csv.readRow()) != null && !row[0].equals(info.packageName)) {
        }
        csv.close();
        // column 4 (code_size) is what the import takes as the app's size
        assertEquals("4096", row[4]);
    }
}
