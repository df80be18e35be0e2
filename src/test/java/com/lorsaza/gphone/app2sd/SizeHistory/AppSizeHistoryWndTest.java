package com.lorsaza.gphone.app2sd.SizeHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSizeHistoryModel;

/** An app with no recorded sizes: its size history window closes at once, titled with the app. */
@RunWith(RobolectricTestRunner.class)
public class AppSizeHistoryWndTest {
    @Test
    public void closesWhenNothingIsRecorded() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AppSizeHistoryWnd.class)
                .putExtra(AppSizeHistoryModel.KEY_PKG, "org.example.notes")
                .putExtra(AppSizeHistoryModel.KEY_LABEL, "Notes")
                .putExtra(AppSizeHistoryModel.KEY_COUNT, 0L);
        AppSizeHistoryWnd wnd = Robolectric.buildActivity(AppSizeHistoryWnd.class, intent).create().get();

        assertEquals("Notes", wnd.getSupportActionBar().getSubtitle());
        assertTrue(wnd.isFinishing());
    }
}
