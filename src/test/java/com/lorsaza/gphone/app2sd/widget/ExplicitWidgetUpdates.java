package com.lorsaza.gphone.app2sd.widget;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A widget update sent to one provider reaches that provider only, as on a device. Robolectric also hands an explicit
 * broadcast to every receiver whose filter takes its action, so without this each provider would draw its own layout
 * over the other providers' widgets. Registered for all tests in robolectric.properties.
 */
@Implements(AppWidgetProvider.class)
public class ExplicitWidgetUpdates extends ShadowBroadcastReceiver {
    @RealObject
    private AppWidgetProvider provider;

    @Implementation
    protected void onReceive(Context context, Intent intent) {
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()) && intent.getComponent() != null
                && !intent.getComponent().getClassName().equals(provider.getClass().getName())) {
            return;
        }
        reflector(Provider.class, provider).onReceive(context, intent);
    }

    @ForType(AppWidgetProvider.class)
    interface Provider {
        @Direct
        void onReceive(Context context, Intent intent);
    }
}
