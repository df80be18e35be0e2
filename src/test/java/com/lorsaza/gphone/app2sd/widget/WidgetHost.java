package com.lorsaza.gphone.app2sd.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowAppWidgetManager;

/** Places widgets as a launcher does: from the provider's manifest entry and its appwidget-provider xml. */
public final class WidgetHost {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The provider's appwidget-provider xml, read from its manifest meta-data: {initialLayout, configure}. */
    public static Object[] providerInfo(Class<? extends AppWidgetProvider> provider) throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        ActivityInfo info = ctx.getPackageManager().getReceiverInfo(new ComponentName(ctx, provider), PackageManager.GET_META_DATA);
        XmlResourceParser p = ctx.getResources().getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (p.next() != XmlResourceParser.START_TAG) {
        }
        return new Object[] {p.getAttributeResourceValue(ANDROID, "initialLayout", 0), p.getAttributeValue(ANDROID, "configure")};
    }

    /** Adds one widget of the provider to the host with its initial layout; the provider gets its first update. */
    public static int place(Class<? extends AppWidgetProvider> provider) throws Exception {
        return host().createWidget(provider, (Integer) providerInfo(provider)[0]);
    }

    public static ShadowAppWidgetManager host() {
        return shadowOf(AppWidgetManager.getInstance(ApplicationProvider.getApplicationContext()));
    }

    /** Taps the view as the user would; returns the window it starts. */
    public static Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private WidgetHost() {
    }
}
