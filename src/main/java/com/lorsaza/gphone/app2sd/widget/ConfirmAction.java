package com.lorsaza.gphone.app2sd.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The widget window's "customize the widget?" answered yes: the widget's configure window (the
 * component the widget passed) opens for that widget. Nothing opens when the widget passed none.
 */
public final class ConfirmAction implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ConfirmAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WidgetMainWnd wnd = (WidgetMainWnd) activity;
        if (wnd.targetComponent == null) {
            return;
        }
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(wnd.targetComponent);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, wnd.widgetId);
        try {
            wnd.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
