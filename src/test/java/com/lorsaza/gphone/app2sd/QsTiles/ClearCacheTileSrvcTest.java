package com.lorsaza.gphone.app2sd.QsTiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.test.core.app.ApplicationProvider;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;

import unnamed.AdsUtils;
import unnamed.IntentExtras2;

/**
 * The clear-cache tile: the system's tile list finds it (bound only by the system), and a tap on
 * it starts the app with the clear-cache action, which the start window hands to the main window.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheTileSrvcTest {
    @Test
    public void theSystemFindsTheClearCacheTile() {
        Context ctx = ApplicationProvider.getApplicationContext();
        List<ResolveInfo> tiles = ctx.getPackageManager().queryIntentServices(
                new Intent(TileService.ACTION_QS_TILE).setPackage(ctx.getPackageName()), 0);
        assertEquals(1, tiles.size());
        assertEquals(ClearCacheTileSrvc.class.getName(), tiles.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_QUICK_SETTINGS_TILE", tiles.get(0).serviceInfo.permission);
    }

    @Test
    public void aTapHandsTheClearCacheActionToTheMainWindow() throws Exception {
        ClearCacheTileSrvc tile = Robolectric.buildService(ClearCacheTileSrvc.class).create().get();
        tile.onBind(systemBinding());
        tile.onClick();

        Intent start = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(IntentExtras2.class.getName(), start.getComponent().getClassName());
        assertEquals(2, start.getIntExtra(AdsUtils.EXTRA_KEY, 0));
        // the start window, its steps done, hands the action to the main window
        IntentExtras2 wnd = Robolectric.buildActivity(IntentExtras2.class, start).create().get();
        wnd.finishFlow(0);
        Intent main = shadowOf(wnd).getNextStartedActivity();
        assertEquals(2, main.getIntExtra(IntentExtras2.EXTRA_ACTION, 0));
    }

    /**
     * The system's binding of a tile: its tile host (IQSService, a framework interface) starts the
     * activity the tile asks for, as the system does after collapsing the panel.
     */
    private static Intent systemBinding() throws Exception {
        Class<?> host = Class.forName("android.service.quicksettings.IQSService");
        Object service = Proxy.newProxyInstance(host.getClassLoader(), new Class<?>[] {host}, (proxy, method, args) -> {
            if (method.getName().equals("startActivity")) {
                ((PendingIntent) args[1]).send();
            }
            return method.getName().equals("getTile") ? new Tile() : method.getReturnType() == boolean.class ? false : null;
        });
        Binder binder = new Binder();
        binder.attachInterface((IInterface) service, "android.service.quicksettings.IQSService");
        Bundle extras = new Bundle();
        extras.putBinder("service", binder);
        extras.putBinder("token", new Binder());
        return new Intent(TileService.ACTION_QS_TILE).putExtras(extras);
    }
}
