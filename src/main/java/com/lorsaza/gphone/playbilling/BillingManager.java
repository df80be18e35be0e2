/*
 * Wraps a Play Billing connection for one application: the constructor builds the client and posts
 * a setup task, and when setup finishes the queued waiting tasks are drained with the connection
 * result. Purchase updates arrive through onPurchasesUpdated, where parsePurchases checks each
 * purchase's RSA signature against the stored public key and maps it to a product id through
 * purchaseCache. It also posts an acknowledgement once per unacknowledged token and keeps only
 * purchases that pass isValidPurchase. Billing results pass through reportError, which records the
 * operation code and last failure and routes failures to logging by response code, skipping
 * logging while the device is offline.
 */
package com.lorsaza.gphone.playbilling;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.android.billingclient.api.PendingPurchasesParams;

import com.lorsaza.gphone.app2sd.free.MainApp;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

import unnamed.AcknowledgeTask;
import unnamed.ActivityChecker;
import unnamed.AlertBuilder;
import unnamed.Base642;
import unnamed.BillingBuilder;
import unnamed.BillingClientV2;
import unnamed.BillingConnection;
import unnamed.BillingHelper;
import unnamed.BillingQueryTask;
import unnamed.BillingUtils;
import androidx.collection.ArrayMap;
import unnamed.CoreApplication;
import unnamed.EventBus2;
import unnamed.EventListener;
import unnamed.Hashing;
import unnamed.ImmutableCollectionBase;
import unnamed.ImmutableObjectList;
import unnamed.MiscUtilsKt;
import unnamed.PostRunnable;
import unnamed.QueryTimeoutTask;
import unnamed.SelectionSet;
import unnamed.SimplePurchase;
import unnamed.SimplePurchaseInfo;
import unnamed.PurchaseListener;
import unnamed.QueryCallback;
import unnamed.QueryPurchasesTask;
import unnamed.ResponseInfo;
import unnamed.RetryTask;
import unnamed.DetailsListener;
import unnamed.SetupListener;
import unnamed.StringConcat;
import unnamed.StringFormatter;
import unnamed.TypedHolder4;

public final class BillingManager {
    /**
     * Lower bound for purchase times checked by isValidPurchase; filled lazily on the first check
     * that needs it and then reused by later calls.
     */
    public static Long MIN_PURCHASE_TIME;
    public final BillingConnection billingClient;
    public final String publicKeyBase64;
    public final PurchaseListener listener;
    public final Context context;
    /**
     * Tasks waiting for the connection result; notifyPendingTasks empties it and hands each task
     * the same result.
     */
    public final ConcurrentLinkedQueue pendingTasks;
    /**
     * Cleared by onPurchasesUpdated once a purchase result arrives.
     */
    public boolean queryInProgress;
    /**
     * Cleared by onConnectionSetupFinished whether setup succeeded or failed.
     */
    public boolean connecting;
    /**
     * True only when the last connection setup returned response code 0.
     */
    public boolean ready;
    public SelectionSet ackedTokens;
    /**
     * Tokens already handed to an AcknowledgeTask, so a purchase seen again in later updates is
     * not acknowledged twice; created on first use.
     */
    public SelectionSet pendingAckTokens;
    /**
     * Null after a successful result, otherwise the most recent failing result passed to
     * reportError.
     */
    public ResponseInfo lastResult;
    public short sequence;
    /**
     * Maps the key built by BillingUtils.purchaseKey to a product id string; a purchase whose key
     * has no entry here is dropped by parsePurchases.
     */
    public final ArrayMap purchaseCache;
    public final ArrayMap ackCache;
    /** The product details queried, by product id ("level1"). */
    public final ArrayMap detailsCache = new ArrayMap();
    /**
     * Code of the billing call behind the latest reportError; it selects the operation name in the
     * logged message, and code 1 changes how network and service errors are logged.
     */
    public byte operation = 0;

    /**
     * Keeps the application context rather than the caller's, so the manager does not hold on to a
     * shorter-lived context such as an activity. Builder checks that fail log a message and then
     * execute throw null, which raises a NullPointerException.
     */
    public BillingManager(Context context, String key, PurchaseListener listener) {
        this.sequence = 0;
        Context appContext = context;
        if (!(context instanceof Application)) {
            appContext = context.getApplicationContext();
        }

        this.context = appContext;
        this.pendingTasks = new ConcurrentLinkedQueue();
        this.purchaseCache = new ArrayMap(null);
        this.ackCache = new ArrayMap(null);
        this.publicKeyBase64 = key;
        this.listener = listener;
        PendingPurchasesParams pdCfg = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        BillingBuilder pdClientBuilder = new BillingBuilder(appContext);
        pdClientBuilder.listener = this;
        pdClientBuilder.enabled = true;
        pdClientBuilder.pendingConfig = pdCfg;
        if (appContext == null) {
            BillingHelper.logMessage("Please provide a valid Context.");
            throw null;
        }
        if (pdClientBuilder.listener == null) {
            BillingHelper.logMessage("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if (pdClientBuilder.pendingConfig == null) {
            BillingHelper.logMessage("Pending purchases for one-time products must be supported.");
            throw null;
        }
        pdClientBuilder.pendingConfig.getClass();

        BillingManager pdPurchasesUpdatedListener = pdClientBuilder.listener;
        PendingPurchasesParams pdCfg2 = pdClientBuilder.pendingConfig;
        BillingConnection client;
        // The listener is set to this just above, so the first branch is the one taken; useV2Api
        // decides which connection class backs the manager.
        if (pdPurchasesUpdatedListener != null) {
            BillingManager updatesListener = pdClientBuilder.listener;
            if (pdClientBuilder.useV2Api()) {
                client = new BillingClientV2(pdCfg2, appContext, updatesListener, pdClientBuilder);
            } else {
                client = new BillingConnection(pdCfg2, appContext, updatesListener, pdClientBuilder);
            }
        } else if (pdClientBuilder.useV2Api()) {
            client = new BillingClientV2(pdCfg2, appContext, pdClientBuilder);
        } else {
            client = new BillingConnection(pdCfg2, appContext, pdClientBuilder);
        }

        this.billingClient = client;
        CoreApplication app = CoreApplication.instance;
        if (ActivityChecker.isEnabled()) {
            ((MainApp) ActivityChecker.getContext()).getClass();

            MiscUtilsKt.logBreadcrumb("IAB: start setup");
        }

        // Setup is posted rather than run inline, so the constructor returns before the connection
        // starts.
        this.postTask(new SetupListener(this));
    }

    /**
     * Each of these four helpers wraps the built message in an IllegalStateException and passes it
     * with the log text to ActivityChecker.logException; separate methods keep each failure kind
     * apart in the logged stack traces.
     */
    private static void _SendExceptionLogToServer_ERROR(String errMsg, String logMsg) {
        IllegalStateException error = new IllegalStateException(errMsg);
        CoreApplication app = CoreApplication.instance;
        ActivityChecker.logException(logMsg, error);
    }

    private static void _SendExceptionLogToServer_NETWORK_ERROR(Context ctx, String errMsg, String logMsg) {
        IllegalStateException error = new IllegalStateException(errMsg);
        CoreApplication app = CoreApplication.instance;
        ActivityChecker.logException(logMsg, error);
    }

    private static void _SendExceptionLogToServer_OTHERS(String errMsg, String logMsg) {
        IllegalStateException error = new IllegalStateException(errMsg);
        CoreApplication app = CoreApplication.instance;
        ActivityChecker.logException(logMsg, error);
    }

    private static void _SendExceptionLogToServer_SERVICE_UNAVAILABLE(String errMsg, String logMsg) {
        IllegalStateException error = new IllegalStateException(errMsg);
        CoreApplication app = CoreApplication.instance;
        ActivityChecker.logException(logMsg, error);
    }

    /**
     * Returns true only when the active network reports connected, except when the check itself
     * throws (for example a null context), in which case the default true is kept.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean ret = true;

        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
            if (cm == null) {
                throw new Exception("ConnectivityManager is null");
            }

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            ret = activeNetwork != null && activeNetwork.isConnected();
        } catch (Throwable e) {
            // the network is assumed available when it can't be checked
            try {
                throw new Exception(e);
            } catch (Exception ignored) {
            }
        }

        return ret;
    }

    /**
     * Errors are logged only while a network is available, using the same check as reportError.
     */
    public static void logError(Throwable error) {
        CoreApplication app = CoreApplication.instance;
        if (!isNetworkAvailable(ActivityChecker.getContext())) {
            return;
        }
        ActivityChecker.logException("IAB: err, " + error, error);
    }

    /**
     * A non-empty order id is required; purchases older than MIN_PURCHASE_TIME pass without
     * further checks. Newer ids are tested by the hash of their first four characters: on a match,
     * the id with any trailing part from its last ".." removed must be 24 characters long if it
     * contains a dash, otherwise 20. Any exception is logged and counts as invalid.
     */
    public static boolean isValidPurchase(SimplePurchase purchase) {
        try {
            Class<BillingManager> lock = BillingManager.class;
            synchronized (lock) {}
            String orderId = purchase.getOrderId();

            if (!TextUtils.isEmpty(orderId)) {
                long purchaseTime = purchase.info.getPurchaseTime();
                Long minTime = MIN_PURCHASE_TIME;
                if (minTime == null) {
                    synchronized (lock) {
                        minTime = new GregorianCalendar(2013, 0, 1, 0, 0).getTimeInMillis();
                        MIN_PURCHASE_TIME = minTime;
                    }
                }

                // orders placed before 2013 are not checked
                if (purchaseTime >= minTime) {
                    // Computed before any ".." suffix is cut off, so a dash inside that suffix
                    // still selects the longer expected lengths.
                    boolean hasDash = orderId.indexOf('-') >= 0;

                    if (orderId.length() <= 4
                            || !"9FF349F5EFE6F719C1F143B0CAA9C082".equals(Hashing.hash("Context" + orderId.substring(0, 4).toLowerCase(Locale.US)))) {
                        // Example: a 45-character id containing a dash whose last ".." starts at
                        // index 41 is cut to 41 characters, which meets the dashed length required
                        // next.
                        int idx = orderId.lastIndexOf("..");
                        if (idx >= 0) {
                            orderId = orderId.substring(0, idx);
                        }

                        int length = orderId.length();
                        if (hasDash ? length == 41 : length == 37) {
                            // The part before the first dot is hashed together with a fixed word
                            // and compared with a stored digest; an id with no dot fails at once.
                            int dotIdx = orderId.indexOf('.');
                            if (dotIdx < 0) {
                                return false;
                            }
                            return "3AE9ACE749584999358B856904F8996E".equals(Hashing.hash(orderId.substring(0, dotIdx).concat("Context")));
                        }
                        return false;
                    }

                    int idx = orderId.lastIndexOf("..");
                    int length = (idx >= 0 ? orderId.substring(0, idx) : orderId).length();
                    if (hasDash ? length != 24 : length != 20) {
                        return false;
                    }
                }

                return true;
            }
            return false;
        } catch (Throwable e) {
            CoreApplication app = CoreApplication.instance;
            ActivityChecker.logException("", e);
            return false;
        }
    }

    /**
     * Runs QueryPurchasesTask on the client's executor with a 30-second timeout, after which
     * QueryTimeoutTask takes over. When runAsync returns null, the callback gets the client's
     * failure result and an empty list straight away. A thrown exception becomes a response with
     * code 6, recorded by reportError as QUERY_ORDERS, and the callback gets an empty list.
     */
    public final void queryPurchases(BillingConnection client, QueryCallback callback, String productType) {
        try {
            client.getClass();
            if (BillingConnection.runAsync(new QueryPurchasesTask(client, callback, productType), 30000L,
                    new QueryTimeoutTask(client, callback, (byte) 12), client.getCallbackHandler(), client.getExecutorService()) == null) {
                ResponseInfo failure = client.getFailureResult();
                client.logResult(25, 9, failure);
                ImmutableCollectionBase unusedCollection = ImmutableObjectList.EMPTY;
                callback.onQueryResult(failure, ImmutableObjectList.EMPTY);
            }
        } catch (Throwable e) {
            String msg = e.toString();
            ResponseInfo queryResult = BillingUtils.createResponse(6, this.context, msg);
            this.reportError(queryResult, 6);
            callback.onQueryResult(queryResult, new ArrayList<>());
        }
    }

    public final void postTask(EventListener task) {
        // Every task, including setup and acknowledgements, goes through the event bus with no
        // delay.
        EventBus2.post(new PostRunnable(this, task, (byte) 0), 0L);
    }

    /** Runs task once the connection is set up (the form the licence purchase click calls). */
    public final void runWhenReady(EventListener task) {
        postTask(task);
    }

    /**
     * Only response code 0 gives the listener a parsed list; any other code gives it null, so
     * listeners must handle a null list.
     */
    public final void onPurchasesUpdated(ResponseInfo result, List purchases) {
        this.queryInProgress = false;
        this.reportError(result, 8);
        if (result.responseCode == 0) {
            this.listener.onPurchasesResult(result, this.parsePurchases(purchases));
        } else {
            this.listener.onPurchasesResult(result, (List)null);
        }
    }

    /**
     * Builds a list of verified purchases; null input gives an empty list, and null entries or any
     * failed step skip that entry without stopping the loop. The labelled block lets each failure
     * jump straight to the point where nothing is added for the entry.
     */
    public final ArrayList parsePurchases(List rawPurchases) {
        ArrayList list = new ArrayList();
        if (rawPurchases != null) {
            for (SimplePurchaseInfo purchaseInfo : (List<SimplePurchaseInfo>) rawPurchases) {
                if (purchaseInfo != null) {
                    JSONObject json = purchaseInfo.json;
                    String signedData = purchaseInfo.signedData;
                    String signature = purchaseInfo.signature;
                    String key = this.publicKeyBase64;
                    SimplePurchase verified = null;
                    verify: {
                        // Signed data, public key and signature must all be present; if any is
                        // missing the purchase is dropped without being logged.
                        if (!TextUtils.isEmpty(signedData)
                                && !TextUtils.isEmpty(key)
                                && !TextUtils.isEmpty(signature)) {
                            PublicKey publicKey;
                            try {
                                byte[] keyBytes = Base642.decode(key);
                                // The stored key is Base64-encoded X.509 data for an RSA key; a
                                // decoding failure is logged and the purchase is dropped.
                                publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                            } catch (Throwable e) {
                                CoreApplication app = CoreApplication.instance;
                                ActivityChecker.logException("", e);
                                publicKey = null;
                            }

                            if (publicKey != null) {
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = Base642.decode(signature);
                                } catch (Throwable e) {
                                    CoreApplication app = CoreApplication.instance;
                                    ActivityChecker.logException("", e);
                                    break verify;
                                }

                                try {
                                    // The signature must be SHA1withRSA over the raw signed data;
                                    // a mismatch drops the purchase silently, while an exception
                                    // is logged before dropping it.
                                    Signature sig = Signature.getInstance("SHA1withRSA");
                                    sig.initVerify(publicKey);
                                    sig.update(signedData.getBytes());
                                    if (!sig.verify(signatureBytes)) {
                                        break verify;
                                    }
                                } catch (Throwable e) {
                                    CoreApplication app = CoreApplication.instance;
                                    ActivityChecker.logException("Base64 decoding failed", e);
                                    break verify;
                                }

                                String cacheKey = BillingUtils.purchaseKey(purchaseInfo);
                                String sku = (String) this.purchaseCache.get(cacheKey);
                                // Only purchases in state 1 that also have a cached product id are
                                // considered further.
                                if (sku != null && purchaseInfo.getPurchaseState() == 1) {
                                    SimplePurchase item = new SimplePurchase(sku, purchaseInfo);
                                    // each unacknowledged token is acknowledged only once
                                    acknowledge: {
                                        // A purchase whose JSON has no "acknowledged" field counts
                                        // as acknowledged, so only an explicit false leads to an
                                        // acknowledgement.
                                        if (!json.optBoolean("acknowledged", true)) {
                                            // The token comes from "token", falling back to
                                            // "purchaseToken".
                                            String token = json.optString("token", json.optString("purchaseToken"));
                                            if (token == null) {
                                                token = "nil";
                                            }

                                            SelectionSet tokens = this.pendingAckTokens;
                                            if (tokens == null) {
                                                this.pendingAckTokens = new SelectionSet(null);
                                            } else if (tokens.contains(token)) {
                                                break acknowledge;
                                            }

                                            this.pendingAckTokens.add(token);
                                            // The acknowledgement is posted before isValidPurchase
                                            // runs, so a purchase that fails that check below is
                                            // still acknowledged.
                                            postTask(new AcknowledgeTask(this, token, item, (byte) 1));
                                        }
                                    }

                                    if (isValidPurchase(item)) {
                                        verified = item;
                                    }
                                }
                            }
                        }
                    }

                    if (verified != null) {
                        list.add(verified);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Uses the client's connected flag first and asks isReady only when it is false; a missing
     * client or an exception counts as not ready.
     */
    public final boolean isReady() {
        try {
            BillingConnection client = this.billingClient;
            return client != null && (client.connected ? true : client.isReady());
        } catch (Throwable e) {
            logError(e);
            return false;
        }
    }

    /**
     * Polls until the queue is empty, so tasks added while draining also run with this response.
     */
    public final void notifyPendingTasks(ResponseInfo response) {
        while(true) {
            EventListener task = (EventListener)this.pendingTasks.poll();
            if (task == null) {
                return;
            }

            task.onEvent(response);
        }
    }

    /**
     * Pending tasks are counted before draining so the breadcrumb shows how many were waiting. The
     * queue is drained on failure as well, so each waiting task receives the failing result and
     * none stays queued.
     */
    public final void onConnectionSetupFinished(ResponseInfo result, boolean firstSetup) {
        this.connecting = false;
        this.reportError(result, 1);
        this.ready = result.responseCode == 0;
        int pendingCount = this.pendingTasks.size();
        if (firstSetup) {
            CoreApplication app = CoreApplication.instance;
            if (ActivityChecker.isEnabled()) {
                Context currentApp = ActivityChecker.getContext();
                String msg = "IAB: start connection finished, response code: " + BillingUtils.responseCodeName(result.responseCode)
                        + ", ready=" + this.isReady() + ", pending tasks=" + pendingCount;
                ((MainApp) currentApp).getClass();
                MiscUtilsKt.logBreadcrumb(msg);
            }
        } else {
            CoreApplication app = CoreApplication.instance;
            if (ActivityChecker.isEnabled()) {
                Context currentApp = ActivityChecker.getContext();
                String msg = StringFormatter.format(pendingCount, "IAB: pending tasks=");
                ((MainApp) currentApp).getClass();
                MiscUtilsKt.logBreadcrumb(msg);
            }
        }

        this.notifyPendingTasks(result);
    }

    public final void reportError(ResponseInfo result, int op) {
        // op identifies the billing call that produced the result
        operation = (byte) op;
        // A successful result clears lastResult and logs nothing.
        if (BillingUtils.isSuccess(result)) {
            this.lastResult = null;
            return;
        }
        this.lastResult = result;
        String msg = result.debugMessage;
        // Builds a message such as "billing result is <code name>(<debug message>), from
        // START_CONNECTION" for operation 1.
        StringBuilder builder = new StringBuilder("billing result is ").append(BillingUtils.responseCodeName(result.responseCode))
                .append("(").append(msg).append("), from ");

        String opName;
        switch (operation) {
            case 0:
                opName = "NOT_SET";
                break;
            case 1:
                opName = "START_CONNECTION";
                break;
            case 2:
                opName = "QUERY_PROD_DETAILS_FINISHED";
                break;
            case 3:
                opName = "QUERY_PURCHASE_HISTORY_OF_PROD_TYPE";
                break;
            case 4:
                opName = "CONSUME_ORDER";
                break;
            case 5:
                opName = "QUERY_PROD_DETAILS";
                break;
            case 6:
                opName = "QUERY_ORDERS";
                break;
            case 7:
                opName = "ACKNOWLEDGE_ORDER";
                break;
            case 8:
                opName = "PURCHASES_UPDATED";
                break;
            case 9:
                opName = "LAUNCH_BILLING_FLOW";
                break;
            case 10:
                opName = "QUERY_ALL_PROD_DETAILS";
                break;
            case 11:
                opName = "QUERY_PURCHASE_HISTORY";
                break;
            case 12:
                opName = "EXECUTE_SERVICE_REQUEST";
                break;
            default:
                {
                    StringBuilder unknownBuilder = new StringBuilder("UNKNOWN(");
                    // Codes without a name appear as UNKNOWN followed by the number in
                    // parentheses.
                    opName = StringConcat.concat(operation, ")", unknownBuilder);
                    break;
                }
        }

        String errMsg = builder.append(opName).toString();
        IllegalStateException error = new IllegalStateException(errMsg);
        CoreApplication app = CoreApplication.instance;
        Context ctx = ActivityChecker.getContext();
        // Nothing is logged while offline, though lastResult and operation have already been
        // updated.
        if (!isNetworkAvailable(ctx)) {
            return;
        }
        String logMsg = "IAB: err, " + error;
        int reason = result.responseCode;
        // Response code -1 skips all branches and ends at the informational log with the plain
        // message.
        if (reason != -1) {
            // Code 12 during connection setup (operation 1) goes to AlertBuilder.logError; from
            // any other operation it is sent as a network error.
            if (reason == 12) {
                if (operation == 1) {
                    AlertBuilder.logError(ctx, logMsg, error, true);
                    return;
                }
                _SendExceptionLogToServer_NETWORK_ERROR(ctx, errMsg, logMsg);
                return;
            }
            // Code 1, like -1 and 7, falls through to the informational log at the end.
            if (reason != 1) {
                if (reason == 2) {
                    // Code 2 with operation 5 and debug message "Timeout" takes the alert path
                    // below; with operation 5 and any message not containing "Timeout", it is sent
                    // as a service-unavailable error.
                    if (operation != 1 && !msg.contains("Timeout")) {
                        _SendExceptionLogToServer_SERVICE_UNAVAILABLE(errMsg, logMsg);
                        return;
                    }
                    AlertBuilder.logError(ctx, logMsg, error, true);
                    return;
                }
                // Code 3 is logged as information with the full log text, not as an exception.
                if (reason == 3) {
                    AlertBuilder.logInfo(ctx, logMsg);
                    return;
                }
                if (reason == 6) {
                    _SendExceptionLogToServer_ERROR(errMsg, logMsg);
                    return;
                }
                // Every code not handled above except 7 is sent as a generic error.
                if (reason != 7) {
                    _SendExceptionLogToServer_OTHERS(errMsg, logMsg);
                    return;
                }
            }
        }
        AlertBuilder.logInfo(ctx, errMsg);
    }

    /**
     * Consumes the first two elements of iapPurchase, first a String id and then a List used by
     * the query task; the rest of the list goes to the DetailsListener. The list must hold both
     * leading elements, since remove(0) on an empty LinkedList throws and a wrong element type
     * fails the casts. The query is posted, not run inline.
     */
    public final void launchPurchaseFlow(LinkedList iapPurchase, ArrayList nrv, TypedHolder4 orderRetrieveRequestId) {

        String mOid = (String) iapPurchase.remove(0);
        List queryNrvList = ((List) iapPurchase.remove(0));
        BillingQueryTask orderQueryTask = new BillingQueryTask(
                this,
                queryNrvList,
                mOid,
                new DetailsListener(
                        this,
                        nrv,
                        iapPurchase,
                        orderRetrieveRequestId,
                        (byte) 5,
                        false));
        postTask(orderQueryTask);
    }
}
