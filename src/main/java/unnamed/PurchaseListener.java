package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Result callback of {@link BillingManager}. Action 0 launches the billing flow
 * for a product; any other action consumes a purchase token.
 */
public final class PurchaseListener implements ResultCallback {
    public final BillingManager manager;
    public final Object payload;
    public final Object argument;
    public final int actionType;

    public PurchaseListener(BillingManager manager, Object payload, Object extra, int actionType) {
        this.actionType = actionType;
        this.manager = manager;
        this.payload = payload;
        this.argument = extra;
    }

    @Override
    public final void onPurchaseResult(ResponseResult result) {
        BillingManager manager = this.manager;
        switch (actionType) {
            case 0:
                ProductInfo productDetails = (ProductInfo) argument;
                if (!FontFileCache.isSuccess(result)) {
                    manager.purchaseListener.onPurchasesUpdated(result, null);
                    return;
                } else if (manager.billingClient == null) {
                    return;
                } else {
                    Activity activity = (Activity) ((WeakReference) payload).get();
                    if (activity == null) {
                        ResponseResult createResult = FontFileCache.createResult(manager.appContext, 1, "activity is null");
                        manager.logBillingResult(createResult, 9);
                        manager.purchaseListener.onPurchasesUpdated(createResult, null);
                        return;
                    } else if (manager.purchasesUpdating) {
                        ResponseResult createResult2 = FontFileCache.createResult(manager.appContext, 6, "purchase flow already running");
                        manager.logBillingResult(createResult2, 9);
                        manager.purchaseListener.onPurchasesUpdated(createResult2, null);
                        return;
                    } else {
                        manager.purchasesUpdating = true;
                        try {
                            List<ProductEntry> productDetailsParamsList = new ArrayList();
                            List offerDetails = productDetails.offers;
                            if (offerDetails == null || offerDetails.isEmpty()) {
                                NameOptions builder = new NameOptions(4, false);
                                builder.product = productDetails;
                                if (productDetails.getOffer() != null) {
                                    productDetails.getOffer().getClass();
                                    String string = productDetails.getOffer().token;
                                    if (string != null) {
                                        builder.offerToken = string;
                                    }
                                }
                                if (((ProductInfo) builder.product) == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                productDetailsParamsList.add(new ProductEntry(builder));
                            } else {
                                NameOptions productDetailsParamsBuilder = new NameOptions(4, false);
                                productDetailsParamsBuilder.product = productDetails;
                                if (productDetails.getOffer() != null) {
                                    productDetails.getOffer().getClass();
                                    String str = productDetails.getOffer().token;
                                    if (str != null) {
                                        productDetailsParamsBuilder.offerToken = str;
                                    }
                                }
                                String token = FontFileCache.extractOffer(offerDetails).offerToken;
                                if (TextUtils.isEmpty(token)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productDetailsParamsBuilder.offerToken = token;
                                if (((ProductInfo) productDetailsParamsBuilder.product) == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                productDetailsParamsList.add(new ProductEntry(productDetailsParamsBuilder));
                            }
                            EventSink builder2 = new EventSink(3, false);
                            MutableFlag copy = new MutableFlag();
                            copy.value = true;
                            builder2.flag = copy;
                            builder2.productList = new ArrayList<>(productDetailsParamsList);
                            manager.billingClient.launchBillingFlow(activity, builder2.build());
                            return;
                        } catch (Throwable th) {
                            manager.purchasesUpdating = false;
                            ResponseResult createErrorResponseResult = manager.createErrorResult(th);
                            manager.logBillingResult(createErrorResponseResult, 9);
                            manager.purchaseListener.onPurchasesUpdated(createErrorResponseResult, null);
                            return;
                        }
                    }
                }
            default:
                if (FontFileCache.isSuccess(result) && manager.billingClient != null) {
                    try {
                        String purchaseToken = (String) payload;
                        ConsumeRequest params = new ConsumeRequest();
                        params.purchaseToken = purchaseToken;
                        manager.billingClient.consumeAsync(params, new StringSink(6, this));
                        return;
                    } catch (Throwable th2) {
                        manager.logBillingResult(manager.createErrorResult(th2), 7);
                        return;
                    }
                }
                return;
        }
    }
}
