package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.GlobalScope;

import unnamed.AppCacheContinuation;
import unnamed.AppState;
import unnamed.BillingController;
import unnamed.DefaultValueProvider;
import unnamed.SimplePurchase;
import unnamed.SimplePurchaseInfo;

/**
 * The licence window over the app's billing (the store stand-in: connected, nothing bought), and
 * the licence check's rules (LicWnd.checkLicense): only the "level1" purchase is the PRO licence,
 * none means unpaid, and a purchase without an order id is not valid.
 */
@RunWith(RobolectricTestRunner.class)
public class LicWndTest {
    @Test
    public void licenceWindowShowsUnpaidAndOffersThePurchase() {
        // The app's start task makes the billing controller once per process; this JVM may still
        // hold the one an earlier test's app made, whose link lived on that test's looper.
        BillingController.instance = null;
        Context app = ApplicationProvider.getApplicationContext();
        new AppCacheContinuation(app, app, AppState.INSTANCE, null, 7).invoke(GlobalScope.INSTANCE, null);

        LicWnd wnd = Robolectric.buildActivity(LicWnd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(wnd.billingFragment.isLicensed());
        assertEquals(View.VISIBLE, wnd.panel.getVisibility());
        assertTrue(wnd.buyButton.isEnabled());
        assertFalse(wnd.restoreButton.isEnabled());
        assertEquals(View.GONE, wnd.supportButton.getVisibility());
        assertTrue(BillingController.getInstance().getPurchaseList().isEmpty());
        assertFalse(LicWnd.checkLicense(wnd));
        // The settings' PRO toggle (DefaultValueProvider kind 0) starts off while unpaid.
        assertEquals(Boolean.FALSE, ((MutableState<?>) new DefaultValueProvider((byte) 0).invoke()).getValue());
    }

    @Test
    public void onlyTheLevel1PurchaseIsTheLicenceAndNoneIsUnpaid() throws Exception {
        SimplePurchase original = new SimplePurchase("level1_original", new SimplePurchaseInfo("{\"orderId\":\"\"}", ""));
        SimplePurchase pro = new SimplePurchase("level1", new SimplePurchaseInfo("{\"orderId\":\"\"}", ""));

        assertSame(pro, LicWnd.findProLicense(Arrays.asList(original, pro)));
        assertNull(LicWnd.findProLicense(Collections.singletonList(original)));
        assertNull(LicWnd.findProLicense(Collections.emptyList()));
        assertFalse(BillingManager.isValidPurchase(pro));
    }
}
