/*
 * Seeds the app database with one _pkg row naming this test package and runs
 * SizeHistoryUpdateWorker once with the tag "HistoryUpdateWorker". It then inspects the size
 * history tables with raw SQL. The types helper joins each row's type column in _id order, so
 * "2,0" means exactly two rows, with the type 2 row first. The last check reads the first device
 * row and requires total to be at least used.
 */
package com.lorsaza.gphone.app2sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The size history worker's periodic run records the device's and the apps' sizes. */
@RunWith(RobolectricTestRunner.class)
public class SizeHistoryWorkerTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own
        MyAppsDb.instance = null;
    }


    @Test
    public void historyRunRecordsDeviceAndAppSizes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SupportSQLiteDatabase db = MyAppsDb.get().getOpenHelper().getWritableDatabase();
        // Registers the test's own, installed package in _pkg, the package whose size row the
        // _app_size_his check below expects.
        db.execSQL("INSERT INTO _pkg (pkg_name) VALUES (?)", new Object[]{context.getPackageName()});

        // startWork is called directly, so no WorkManager queue is involved, and get() blocks
        // until the worker's future completes.
        SizeHistoryUpdateWorker worker = TestListenableWorkerBuilder.from(context, SizeHistoryUpdateWorker.class)
                .setTags(Arrays.asList("HistoryUpdateWorker")).build();
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());

        // one row of the run itself (type 2) and one hourly row (type 0), for the device and the app
        assertEquals("2,0", types(db, "_device_size_his"));
        assertEquals("2,0", types(db, "_app_size_his"));
        try (Cursor c = db.query("SELECT total, used FROM _device_size_his")) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getLong(0) >= c.getLong(1));
        }
    }

    private static String types(SupportSQLiteDatabase db, String table) {
        StringBuilder sb = new StringBuilder();
        // The table name is joined into the SQL because identifiers cannot be bound as parameters;
        // only the two fixed table names above are passed in.
        try (Cursor c = db.query("SELECT type FROM " + table + " ORDER BY _id")) {
            while (c.moveToNext()) {
                // The comma goes only before the second and later values: types 2 then 0 give
                // "2,0", and an empty table gives "".
                sb.append(sb.length() == 0 ? "" : ",").append(c.getInt(0));
            }
        }
        return sb.toString();
    }
}
