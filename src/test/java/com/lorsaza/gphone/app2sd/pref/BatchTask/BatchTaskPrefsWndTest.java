package com.lorsaza.gphone.app2sd.pref.BatchTask;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUiUtils;

/**
 * The batch-task settings window, opened as the batch windows open it: its page's done-notice
 * switch is what the batch windows read when a run ends, and switching it on makes the notice's
 * channel, whose settings the page's other entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchTaskPrefsWndTest {
    @Test
    public void theDoneNoticeSwitchedOnIsReadBackAndHasItsChannel() {
        BatchTaskPrefsWnd wnd = Robolectric.buildActivity(BatchTaskPrefsWnd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) wnd.getSupportFragmentManager()
                .findFragmentById(R.id.updateSettingsFragment);
        TwoStatePreference doneNotice = page.findPreference("batch_task_done_noty");
        assertFalse(BatchTaskPrefsWnd.isDoneNotyEnabled());

        doneNotice.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BatchTaskPrefsWnd.isDoneNotyEnabled());
        assertNotNull(wnd.getSystemService(NotificationManager.class)
                .getNotificationChannel(AppUiUtils.BATCH_DONE_CHANNEL_ID));
    }
}
