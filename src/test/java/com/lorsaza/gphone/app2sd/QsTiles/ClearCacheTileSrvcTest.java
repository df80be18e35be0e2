package com.lorsaza.gphone.app2sd.QsTiles;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.quicksettings.TileService;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The system's tile list finds the clear-cache tile, bound only by the system. */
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
}
