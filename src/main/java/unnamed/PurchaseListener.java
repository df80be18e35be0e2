/*
 * A callback whose behaviour is chosen by an action code fixed at construction. For action 0,
 * onEvent builds flow parameters from the ProductDetails argument and launches the purchase flow
 * on the weakly held activity. Each failure is sent to the manager's listener with no purchases.
 * For any other code, a successful response consumes the purchase token held in payload.
 * onPurchasesResult treats payload as a BillingController: on success it replaces the stored
 * purchases, then fires the pending callback once. The manager's queryInProgress flag prevents two
 * flows from running at once.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Result callback of {@link BillingManager}. Action 0 launches the billing flow
 * for a product; any other action consumes a purchase token. Action 4 (BillingController's) is the
 * manager's listener of verified purchases.
 */
public final class PurchaseListener implements EventListener {
    /**
     * Null when built with the three-argument constructor. onEvent dereferences it on every path,
     * so such instances can only use onPurchasesResult.
     */
    public final BillingManager manager;
    /**
     * Its type depends on the path. It is a WeakReference to the Activity for action 0, the
     * purchase token String for consume actions, and a BillingController for onPurchasesResult.
     */
    public final Object payload;
    /**
     * The ProductDetails to buy for action 0. No other path reads it.
     */
    public final Object argument;
    public final int actionType;

    public PurchaseListener(BillingManager manager, Object payload, Object extra, int actionType) {
        this.actionType = actionType;
        this.manager = manager;
        this.payload = payload;
        this.argument = extra;
    }

    /** The form BillingController builds: its listener of purchases (kind 4). */
    public PurchaseListener(Object owner, Object holder, byte kind) {
        // The byte kind widens to the int action code.
        this(null, owner, holder, kind);
    }

    /**
     * The verified purchases of an update (null when the update failed). Kind 4, BillingController's:
     * those of a successful update replace the purchases the controller holds, by product id (as
     * its own purchases query does), and the licence window's pending purchase callback hears of the
     * update once.
     */
    public final void onPurchasesResult(ResponseInfo result, List purchases) {
        BillingController billing = (BillingController) payload;
        // A failed update or a null list leaves the held purchases untouched. The pending callback
        // below still fires with that result.
        if (BillingUtils.isSuccess(result) && purchases != null) {
            // The map is also its own lock, so readers that synchronize on it never see a
            // half-replaced set. Purchases sharing a product id keep only the last one put.
            synchronized (billing.purchaseLock) {
                billing.connected = true;
                billing.purchaseLock.clear();
                for (Object purchase : purchases) {
                    billing.purchaseLock.put(((SimplePurchase) purchase).getProductId(), purchase);
                }
            }
        }
        com.lorsaza.gphone.app2sd.wnd.PurchaseResultCallback callback = billing.pendingCallback;
        if (callback != null) {
            // Clearing before the call means each registered callback hears at most one update. A
            // callback set during the call stays for the next update.
            billing.pendingCallback = null;
            callback.onPurchaseUpdated(result, purchases);
        }
    }

    @Override
    public final void onEvent(ResponseInfo result) {
        BillingManager manager = this.manager;
        switch (actionType) {
            case 0:
                ProductDetails productDetails = (ProductDetails) argument;
                // A failed response goes straight to the listener with no purchases. A missing
                // billing client ends the call without notifying anyone.
                if (!BillingUtils.isSuccess(result)) {
                    manager.listener.onPurchasesResult(result, null);
                    return;
                } else if (manager.billingClient == null) {
                    return;
                } else {
                    // If the activity has been collected, a code 1 response is reported under 9
                    // and sent to the listener.
                    Activity activity = (Activity) ((WeakReference) payload).get();
                    if (activity == null) {
                        ResponseInfo createResult = BillingUtils.createResponse(1, manager.context, "activity is null");
                        manager.reportError(createResult, 9);
                        manager.listener.onPurchasesResult(createResult, null);
                        return;
                    } else if (manager.queryInProgress) {
                        ResponseInfo createResult2 = BillingUtils.createResponse(6, manager.context, "purchase flow already running");
                        manager.reportError(createResult2, 9);
                        manager.listener.onPurchasesResult(createResult2, null);
                        return;
                    } else {
                        manager.queryInProgress = true;
                        try {
                            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList();
                            List offerDetails = productDetails.getSubscriptionOfferDetails();
                            // A product with no subscription offers (null or empty list) uses its
                            // one-time offer token when one exists.
                            if (offerDetails == null || offerDetails.isEmpty()) {
                                BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                builder.setProductDetails(productDetails);
                                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                                    String string = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                                    if (string != null) {
                                        builder.setOfferToken(string);
                                    }
                                }
                                if (productDetails == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                productDetailsParamsList.add(builder.build());
                            } else {
                                // The one-time token set here is replaced below by the first
                                // subscription offer's token, because the later setOfferToken call
                                // overrides it.
                                BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                productDetailsParamsBuilder.setProductDetails(productDetails);
                                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                                    String str = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                                    if (str != null) {
                                        productDetailsParamsBuilder.setOfferToken(str);
                                    }
                                }
                                // the first subscription offer
                                String token = ((ProductDetails.SubscriptionOfferDetails) offerDetails.get(0)).getOfferToken();
                                // An empty or null token throws, and the catch turns that into a
                                // code 6 error response.
                                if (TextUtils.isEmpty(token)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productDetailsParamsBuilder.setOfferToken(token);
                                if (productDetails == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                productDetailsParamsList.add(productDetailsParamsBuilder.build());
                            }
                            BillingFlowParams.Builder builder2 = BillingFlowParams.newBuilder();
                            // Exactly one ProductDetailsParams is passed, copied into a new list.
                            builder2.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                            // The result returned by launchBillingFlow is not inspected.
                            manager.billingClient.launchBillingFlow(activity, builder2.build());
                            return;
                        } catch (Throwable th) {
                            // Any throwable from building or launching releases the flag. It is
                            // reported as code 6 under 9 and sent to the listener with no
                            // purchases.
                            manager.queryInProgress = false;
                            ResponseInfo createErrorResponseResult = BillingUtils.createResponse(6, manager.context, th.toString());
                            manager.reportError(createErrorResponseResult, 9);
                            manager.listener.onPurchasesResult(createErrorResponseResult, null);
                            return;
                        }
                    }
                }
            default:
                // Consuming happens only after a successful response with a client present.
                // Otherwise nothing is reported.
                if (BillingUtils.isSuccess(result) && manager.billingClient != null) {
                    try {
                        String purchaseToken = (String) payload;
                        // The consume outcome is reported under 4 whatever it is. A throw while
                        // starting the consume is reported as code 6 under 7.
                        manager.billingClient.consume(purchaseToken, consumeResult -> manager.reportError(consumeResult, 4));
                        return;
                    } catch (Throwable th2) {
                        manager.reportError(BillingUtils.createResponse(6, manager.context, th2.toString()), 7);
                        return;
                    }
                }
                return;
        }
    }
}
