package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SimplePurchase;
import unnamed.SimplePurchaseInfo;

/**
 * The licence check's rules (LicWnd.checkLicense): only the "level1" purchase is the PRO licence,
 * none means unpaid, and a purchase without an order id is not valid. The licence window itself
 * stops at AnalyticsManager.getInstance() and BillingController.getInstance() (no application).
 */
@RunWith(RobolectricTestRunner.class)
public class LicWndTest {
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
