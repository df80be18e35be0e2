package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The app's link to the billing service: one client of the billing library, the handler its
 * callbacks are posted on and the pool its blocking work runs in. Results reach the app as
 * ResponseInfo, purchases as SimplePurchaseInfo.
 */
public class BillingConnection implements PurchasesUpdatedListener {
    public final BillingClient client;
    /** Gets the purchase updates; null for a connection built without one. */
    public final BillingManager listener;
    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    public ExecutorService executorService;
    public volatile boolean connected;

    public BillingConnection(PendingPurchasesParams pendingConfig, Context context, BillingManager listener, BillingBuilder builder) {
        this.listener = listener;
        this.client = !hasStore(context) ? new StoreBilling() : BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(pendingConfig)
                .build();
    }

    /** Whether the store's billing service, which the billing library binds to, is installed. */
    public static boolean hasStore(Context context) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    public BillingConnection(PendingPurchasesParams pendingConfig, Context context, BillingBuilder builder) {
        this(pendingConfig, context, null, builder);
    }

    /**
     * Runs task in executor; when it has not finished within timeoutMillis it is cancelled and
     * onTimeout runs on handler. Null when the task could not be scheduled.
     */
    public static Future runAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            BillingHelper.logMessage("Billing task could not be scheduled: " + e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                BillingHelper.logMessage("Billing task timed out and was cancelled.");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    public static ResponseInfo toResponseInfo(BillingResult result) {
        ResponseInfo info = new ResponseInfo();
        info.responseCode = result.getResponseCode();
        info.debugMessage = result.getDebugMessage();
        return info;
    }

    /** The purchases as SimplePurchaseInfo; one whose JSON does not parse is left out. */
    public static List toPurchaseInfos(List<Purchase> purchases) {
        if (purchases == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        for (Purchase purchase : purchases) {
            try {
                list.add(new SimplePurchaseInfo(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (Exception e) {
                BillingHelper.logMessage("A purchase could not be parsed: " + e);
            }
        }
        return list;
    }

    public boolean isReady() {
        return client.isReady();
    }

    public Handler getCallbackHandler() {
        return callbackHandler;
    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = Executors.newCachedThreadPool();
        }
        return executorService;
    }

    /** The result of a request that could not be run: not connected, or an error. */
    public ResponseInfo getFailureResult() {
        if (!connected && !client.isReady()) {
            return BillingUtils.createResponse(ResponseCode.SERVICE_DISCONNECTED.code, null, "Service connection is disconnected.");
        }
        return BillingUtils.createResponse(ResponseCode.ERROR.code, null, "An internal error occurred.");
    }

    /** Logs a failed request: why (reason), which request (op) and its result. */
    public void logResult(int reason, int op, ResponseInfo result) {
        BillingHelper.logMessage("Billing request failed, reason " + reason + ", op " + op + ": " + result);
    }

    /** Connects to the billing service; listener hears when setup finishes or the link drops. */
    public void startConnection(SetupListener listener) {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                connected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                listener.onSetupFinished(toResponseInfo(result));
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
                listener.onDisconnected();
            }
        });
    }

    /** Queries the owned purchases of productType; the answer goes to callback. */
    public void queryPurchases(String productType, QueryCallback callback) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (result, purchases) -> callback.onQueryResult(toResponseInfo(result), toPurchaseInfos(purchases)));
    }

    /** Acknowledges the purchase with this token; callback gets the result. */
    public void acknowledge(String purchaseToken, EventListener callback) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                result -> callback.onEvent(toResponseInfo(result)));
    }

    /** Starts the purchase screen of the billing service; its result is how the launch went. */
    public ResponseInfo launchBillingFlow(Activity activity, BillingFlowParams params) {
        return toResponseInfo(client.launchBillingFlow(activity, params));
    }

    /** Queries the details (price, offers) of the products; callback gets the result and them. */
    public void queryProductDetails(QueryProductDetailsParams params, ProductDetailsCallback callback) {
        client.queryProductDetailsAsync(params,
                (result, details) -> callback.onDetails(toResponseInfo(result), details == null ? null : details.getProductDetailsList()));
    }

    /** Receives the result of a product details query and the details found. */
    public interface ProductDetailsCallback {
        void onDetails(ResponseInfo result, List details);
    }

    /** Consumes the purchase with this token; callback gets the result. */
    public void consume(String purchaseToken, EventListener callback) {
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                (result, token) -> callback.onEvent(toResponseInfo(result)));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (listener != null) {
            listener.onPurchasesUpdated(toResponseInfo(result), toPurchaseInfos(purchases));
        }
    }
}
