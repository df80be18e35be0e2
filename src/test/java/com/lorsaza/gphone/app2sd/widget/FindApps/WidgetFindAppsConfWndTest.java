package com.lorsaza.gphone.app2sd.widget.FindApps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import unnamed.FindAppsSettings;

/**
 * The launcher opens the find-apps widget's configure window for a new widget; the user turns the
 * filter on, picks the second mode and types the characters; leaving the window saves them for
 * that widget and asks the widget to redraw.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetFindAppsConfWndTest {
    @Test
    public void savesTheFilterOfTheWidget() throws Exception {
        ActivityController<WidgetFindAppsConfWnd> controller = Robolectric.buildActivity(WidgetFindAppsConfWnd.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42))
                .setup();
        WidgetFindAppsConfWnd wnd = controller.get();

        CheckBox enabled = wnd.findViewById(R.id.find_apps_conf_enabled);
        Spinner mode = wnd.findViewById(R.id.find_apps_conf_mode);
        EditText filter = wnd.findViewById(R.id.find_apps_conf_filter);
        assertFalse(filter.isEnabled());
        enabled.performClick();
        assertTrue(mode.isEnabled() && filter.isEnabled());
        mode.setSelection(1);
        filter.setText("Hello World");

        controller.pause();
        Intent update = waitForUpdate(wnd);

        FindAppsSettings saved = FindAppsSettings.load(wnd.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE), 42);
        assertTrue(saved.checked);
        assertEquals(1, saved.mode);
        assertEquals("HeloWrd", saved.filter);
        assertArrayEquals(new int[] {42}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));

        ShadowActivity shadow = Shadows.shadowOf(wnd);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(42, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    /** The save runs in the background; it ends with the update broadcast to the widget's provider. */
    private static Intent waitForUpdate(WidgetFindAppsConfWnd wnd) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = Shadows.shadowOf(wnd.getApplication()).getBroadcastIntents();
            for (Intent intent : sent) {
                if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
                    return intent;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no update broadcast");
    }
}
