package com.lorsaza.gphone.app2sd.widget.group;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.EditText;

import com.lorsaza.gphone.app2sd.widget.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.WidgetGroupConfig;

/** The group widget's configure window, opened while no group is listed, saves the typed name when it is left. */
@RunWith(RobolectricTestRunner.class)
public class WidgetGroupConfWndTest {
    @Test
    public void nameIsSavedWithNoGroupListed() throws Exception {
        int id = WidgetHost.place(WidgetGroupProvider.class);
        ActivityController<WidgetGroupConfWnd> controller = Robolectric.buildActivity(WidgetGroupConfWnd.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                .setup();
        WidgetGroupConfWnd wnd = controller.get();
        ((EditText) wnd.nameEdit.getValue()).setText("Games");

        controller.pause();

        assertEquals("Games", WidgetGroupConfig.load(wnd, id).name);
    }
}
