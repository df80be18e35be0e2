package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.webkit.WebView;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.glance.unit.ColorProvider;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.net.HttpURLConnection;
import java.nio.channels.ReadableByteChannel;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The meaning of target depends on tag. Each interface method casts target to the type it expects,
 * so calling a method on an instance built for another tag fails with ClassCastException.
 */
public final class TaggedHolder implements Provider, LockReleaser, ActivityResultCallback, Consumer2, DeepLinkResponseListener, SwipeDismissHandler, SupplierFactory, ResponseHandler3, WebViewProviderFactory, Action2, OverlayRemover, MessageInfoFactory {
   public final byte tag;
   public Object target;

    /**
     * Shows the snackbar at most once per controller. The flag is set before the snackbar is
     * built, so a repeated call returns at once.
     */
    public static void showUndoSnackbar(FragmentActivity activity) {
        // The undo snackbar's parts (AppUpdateController, AppSnackbar, SnackbarBinding, ColorTools, Locales) are nowhere in the tree: nothing is shown.
//        AppUpdateController appCtrl = AppUpdateController.get(activity);
//        if (!appCtrl.shown) {
//            appCtrl.shown = true;
//            View rootView = activity.findViewById(android.R.id.content);
//            String message = activity.getString(2131886214);
//            AppSnackbar snack = AppSnackbar.make(rootView, message, -2);
//            ViewGroup container = snack.container;
//            String actionText = activity.getString(2131886301);
//            Locale locale = Locales.get();
//            String actionTextUpper = actionText.toUpperCase(locale);
//            FabClickListener fabClick = new FabClickListener(activity, (byte)12);
//            SnackbarContentLayout snackContentLayout = (SnackbarContentLayout)container.getChildAt(0);
//            Button actionButton = snackContentLayout.getActionView();
//            // An empty action text hides the button and clears its listener, so the snackbar
//            // offers no action.
//            if (!TextUtils.isEmpty(actionTextUpper)) {
//                snack.actionEnabled = true;
//                actionButton.setVisibility(0);
//                actionButton.setText(actionTextUpper);
//                ClickListener clickListener = new ClickListener(snack, fabClick, (byte)3);
//                actionButton.setOnClickListener(clickListener);
//            } else {
//                actionButton.setVisibility(8);
//                actionButton.setOnClickListener(null);
//                snack.actionEnabled = false;
//            }

//            new SnackbarBinding(activity, snack);
//            Context snackContext = snack.context;
//            int dayNightSnackColor = ThemeUtils.getThemeInt(snackContext, 2130968887, snackContext.getColor(2131099842));
//            int interColor = ColorTools.tonalColor(dayNightSnackColor, 0.7F);
//            // The action text color is set after the branch above, so it applies whether or not
//            // the button is visible.
//            SnackbarContentLayout snackContentLayout1 = (SnackbarContentLayout)container.getChildAt(0);
//            Button actionButton1 = snackContentLayout1.getActionView();
//            actionButton1.setTextColor(interColor);
//            snack.show();
//        }

    }


    /**
     * Tag 8 resolves an UpdateClient and tag 13 creates a PlayTask. Any other tag leaves target
     * null.
     */
    public TaggedHolder(byte tag) {
        this.tag = tag;
        switch (tag) {
        // Kinds 8 and 13 (UpdateComponent/UpdateClient, PlayTask) are nowhere in the tree: target stays null.
//            case 8:
//                {
//                    FactoryState state = FactoryState.INSTANCE;
//                    Context context = AppContext2.getContext();
//                    UpdateComponent component;
//                    // The component is built once under the class lock, so concurrent callers
//                    // share it. The application context is preferred, and the given context is
//                    // used when that is null.
//                    synchronized (UpdateComponentHolder.class) {
//                        component = UpdateComponentHolder.component;
//                        if (component == null) {
//                            Context applicationContext;
//                            ContextModule module = new ContextModule((applicationContext = context.getApplicationContext()) != null
//                                    ? applicationContext : context);
//                            component = UpdateComponentHolder.component = new UpdateComponent(module);
//                        }
//                    }
//                    this.target = (UpdateClient) ((LazyProvider) component.provider).provide();
//                    return;
//                }
//            case 13:
//                this.target = new PlayTask();
//                return;
//            default:
//                return;
        }
    }

    public TaggedHolder(float dampingRatio, float stiffness, Range threshold) {
        this.tag = 6;
        // Kind 6's spring spec parts (ChartTiming, ChartSpan, Segment, DefaultSpring, AnimTables) are nowhere in the tree: target stays null.
//        int[] table = AnimTables.table;
//        Object realInterpolator;
//        // The shared instance covers the default ratio and stiffness without a threshold.
//        if (threshold == null && dampingRatio == 1.0F && stiffness == 1500.0F) {
//            realInterpolator = DefaultSpring.instance;
//        } else if (threshold != null) {
//            // Builds one Segment per threshold entry, all with the same ratio and stiffness.
//            OrientationHelper perDimension = new OrientationHelper();
//            int size = threshold.size();
//            Segment[] segments = new Segment[size];
//            for (int i = 0; i < size; i++) {
//                segments[i] = new Segment(dampingRatio, stiffness, threshold.get(i));
//            }
//            perDimension.tag = segments;
//            realInterpolator = perDimension;
//        } else {
//            realInterpolator = new ChartSpan(dampingRatio, stiffness);
//        }
//        this.target = new ChartTiming(realInterpolator, (byte) 24);
    }

    // Kind 10 (a Holder4 keyed by an ObjectTagKey) is nowhere in the tree: the constructor is kept as a comment.
//    /**
//     * Only the holder is stored; the key is not kept.
//     */
//    public TaggedHolder(Holder4 holder, ObjectTagKey key) {
//        this.tag = 10;
//        this.target = holder;
//    }

    public TaggedHolder(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedHolder(Config config) {
        this.tag = 1;
        // Kind 1's DensityHolder (the fling decay of a density) is nowhere in the tree: target stays null.
//        float friction = Strings.DEFAULT;
//        DensityHolder holder = new DensityHolder(0);
//        holder.friction = friction;
//        // Gravity in inches per second squared, scaled by pixels per inch, density and a tuning factor.
//        holder.coefficient = config.density() * 386.0878F * 160.0F * 0.84F;
//        // At density 1.0 this is about 51890, and it scales linearly, so density 2.0 gives about
//        // 103780.
//        this.target = holder;
    }

    /**
     * Only a one-character string is parsed. Null, empty or longer input falls back to
     * UNINITIALIZED.
     */
    public static TaggedHolder fromString(String value) {
        // ConsentStatus.fromChar (the consent letter code) is nowhere in the tree: the state stays UNINITIALIZED.
        return new TaggedHolder(ConsentState.UNINITIALIZED, (byte) 17);
//        ConsentState state;
//        if (!TextUtils.isEmpty(value) && value.length() <= 1) {
//            state = ConsentStatus.fromChar(value.charAt(0));
//        } else {
//            state = ConsentState.UNINITIALIZED;
//        }

//        TaggedHolder holder = new TaggedHolder(state, (byte)17);
//        return holder;
    }

    /**
     * The interface token must be written before the data. The callback completes with null only
     * after the call returns, so an exception from the call skips it.
     */
    @Override
    public final void accept(Object binderHandle, Object connectResult) {
        // The telemetry service proxy (Binder2, TelemetryServiceProxy, Parcels) is nowhere in the tree: nothing is sent.
//        Callback callback = (Callback)connectResult;
//        BinderWrapper serviceProxy = (TelemetryServiceProxy) ((Binder2) binderHandle).getService();
//        TelemetryData data = (TelemetryData) this.target;

//        Parcel request = Parcel.obtain();
//        request.writeInterfaceToken(serviceProxy.instance);
//        Parcels.write(request, data);

//        serviceProxy.instance(request);
//        callback.setResult((Object)null);

    }

    /**
     * The target must be a WebViewProviderFactoryBoundaryInterface. The returned handler is
     * adapted to the boundary interface through Reflection.wrap.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        WebViewProviderFactoryBoundaryInterface factoryBoundaryInterface = (WebViewProviderFactoryBoundaryInterface)this.target;
        Object handler = factoryBoundaryInterface.createWebView(webView);
        Class boundaryClass = WebViewProviderBoundaryInterface.class;
        Object wrappedHandler = BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryClass, (InvocationHandler) handler);
        return (WebViewProviderBoundaryInterface)wrappedHandler;
    }

    @Override
    public final Object get() {
        if (this.tag == 20) {
            // Kind 20 (AppHelpers.runWhenUserUnlocked): runs the held Callable; what it throws
            // passes through unwrapped.
            try {
                return ((java.util.concurrent.Callable) this.target).call();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
        // Session and SeekBarThumb (the default kind's product) are nowhere in the tree.
        return null;
//        // Creates a new SeekBarThumb on each call from the session the wrapped provider returns.
//        Session session = (Session)((Provider)this.target).get();
//        return new SeekBarThumb(session);
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
        Object handler = factory.getProfileStore();
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileStoreBoundaryInterface.class, (InvocationHandler) handler);
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
        Object handler = factory.getStatics();
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, (InvocationHandler) handler);
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
        Object handler = factory.getWebkitToCompatConverter();
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, (InvocationHandler) handler);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * A null or empty key does nothing. The lookup and the read-modify-write happen under one
     * lock, so concurrent calls do not lose bits. Flags are only ever set: stored 0b0101 with
     * flags 0b0010 becomes 0b0111. A missing key reads as 0.
     */
    public final void addFlags(int flags, String key) {
        // KeyScope (the flag store of keyed scopes) is nowhere in the tree: no flags are stored.
//        if (TextUtils.isEmpty(key)) {
//            return;
//        }
//        synchronized (KeyScope.LOCK) {
//            KeyScopeEntry entry = KeyScope.find(key);
//            String name;
//            String prefix;
//            // A registered entry's prefix and name take priority over this holder's own scope.
//            if (entry != null) {
//                prefix = entry.prefix;
//                name = entry.name;
//            } else {
//                KeyScope scope = (KeyScope) this.target;
//                prefix = scope.prefix;
//                name = scope.name;
//            }
//            String storeKey = KeyScope.join(prefix, name);
//            FlagStore store = KeyScope.store;
//            store.putInt(store.getInt(0, storeKey) | flags, storeKey);
//        }
    }

    /**
     * Codes 200, 204 and 304 continue, and any other code is logged and stops. An exception stops
     * processing even with a success code.
     */
    @Override
    public final void onDeepLinkResponse(int responseCode, final IOException exception, final byte[] responseBody) {
        // AppServices (the deferred deep link's analytics, config and logs) is nowhere in the tree: the response is dropped.
//        AppServices services = (AppServices) this.target;
//        final AnalyticsLogger analytics = services.analytics;
//        AppConfig config = services.config;
//        final DatabaseHolder logger = services.database;

//        if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
//            if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
//                responseCode = HttpURLConnection.HTTP_NOT_MODIFIED;
//            } else {
//                AppServices.reset(logger);
//                String msg = "Network Request for Deferred Deep Link failed. response, exception";
//                logger.errorLog.logPair(msg, responseCode, exception);
//                return;
//            }
//        }

//        if (exception != null) {
//            AppServices.reset(logger);
//            String msg = "Network Request for Deferred Deep Link failed. response, exception";
//            logger.errorLog.logPair(msg, responseCode, exception);
//            return;
//        }

//        HealthMonitor health = services.health;
//        AppServices.check(health);
//        TimeMonitor monitor = health.monitor;
//        // The monitor is marked active before the body is checked, so an empty body still marks
//        // it.
//        monitor.setActive(true);

//        if (responseBody == null || responseBody.length == 0) {
//            AppServices.reset(logger);
//            String msg = "Deferred Deep Link response empty.";
//            logger.infoLog.log(msg);
//            return;
//        }

//        // Decodes the body with the platform default charset.
//        String data = new String(responseBody);

//        // Extract deep link from data
//        try {
//            JSONObject jsonObject = new JSONObject(data);
//            String deeplink = jsonObject.optString("deeplink", "");
//            boolean isEmpty = TextUtils.isEmpty(deeplink);

//            if (!isEmpty) {
//                String gclid = jsonObject.optString("gclid", "");
//                String gbraid = jsonObject.optString("gbraid", "");
//                String gadSource = jsonObject.optString("gad_source", "");
//                // A missing timestamp reads as 0.0, and missing strings read as empty.
//                double timestampValue = jsonObject.optDouble("timestamp", 0.0);

//                Bundle bundle = new Bundle();

//                // Validate the deep link
//                BundleSender bundleSender = services.bundles;
//                AppServices.check(bundleSender);
//                boolean isValid = bundleSender.isValid(deeplink);

//                // On failed validation, the campaign event is logged only when the flag is enabled
//                // and the session check passes.
//                if (!isValid) {
//                    AppServices.reset(logger);
//                    String msg = "Deferred Deep Link validation failed. gclid, gbraid, deep link";
//                    logger.errorLog.logTriple(msg, gclid, gbraid, deeplink);
//                    FeatureFlags.flush();
//                    boolean isEnabledFlag = config.isEnabled(null, Utils.flag);
//                    if (!isEnabledFlag) return;

//                    boolean sessionValid = BundleSender.check(services.session().getId());

//                    if (!sessionValid) {
//                        return;
//                    } else {
//                        Uri parsedDeepLink = Uri.parse(deeplink);
//                        bundleSender.send(bundle, parsedDeepLink, false);
//                        bundle.putString("_cis", "ddp");
//                        analytics.log("auto", "_cmp", bundle);
//                    }
//                } else {
//                    // gbraid and gad_source are added only when non-empty. gclid is always added,
//                    // even when empty.
//                    if (!TextUtils.isEmpty(gbraid)) {
//                        bundle.putString("gbraid", gbraid);
//                    }
//                    if (!TextUtils.isEmpty(gadSource)) {
//                        bundle.putString("gad_source", gadSource);
//                    }

//                    bundle.putString("gclid", gclid);
//                    bundle.putString("_cis", "ddp");

//                    FeatureFlags.flush();

//                    boolean isEnabledFlag = config.isEnabled(null, Utils.flag);
//                    if (isEnabledFlag) {
//                        boolean sessionValid = BundleSender.check(services.session().getId());

//                        if (sessionValid) {
//                            Uri parsedDeepLink = Uri.parse(deeplink);
//                            bundleSender.send(bundle, parsedDeepLink, true);
//                        }
//                    }
//                    // The event and the report happen whether or not the link was sent.
//                    analytics.log("auto", "_cmp", bundle);
//                    bundleSender.report(deeplink, timestampValue);
//                }

//            } else {
//                AppServices.reset(logger);
//                String errorMsg = "Deferred Deep Link is empty.";
//                logger.infoLog.log(errorMsg);
//            }
//        } catch (JSONException parseError) {
//            AppServices.reset(logger);
//            logger.exceptionLog.report(parseError, "Failed to parse the Deferred Deep Link response. exception");
//            return;
//        }

    }

    @Override
    public final boolean onSwipeDismiss(View view) {
        // SwipeDismissBehavior's swipe direction (which way to move the view) is not public: the view is not dismissed.
        return false;
//        SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.target;
//        boolean canDismiss = behavior.瓘(view);
//        int rtl = 0;
//        if (canDismiss) {
//            if (view.getLayoutDirection() == 1) {
//                rtl = 1;
//            }
//            byte direction = behavior.蘳;
//            int offset = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
//            WeakHashMap animators = ViewCompatHelper.animators;
//            view.offsetLeftAndRight(offset);
//            view.setAlpha(0.0F);
//            ViewHolder1 listener = behavior.覾;
//            // The listener is told only after the view is already moved and hidden.
//            if (listener != null) {
//                listener.hideView(view);
//            }
//            return true;
//        }
//        return false;
    }

    @Override
    public final void release() {
        // Lock (a monitor with a held flag) is nowhere in the tree: nothing to release.
//        Lock lock = (Lock)this.target;
//        synchronized(lock.monitor) {
//            lock.held = false;
//        }
    }

    @Override
    public final void onActivityResult(Object value) {
        // ProxyBillingActivityV2's result receiver is not public and BillingHelper.resultFromIntent is nowhere: the result is dropped.
//        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
//        ActivityResult result = (ActivityResult) value;
//        Intent intent = result.覾;
//        int responseCode = BillingHelper.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode;
//        ResultReceiver receiver = activity.鸒;
//        if (receiver != null) {
//            receiver.send(responseCode, intent == null ? null : intent.getExtras());
//        }
//        if (result.鑱 != -1 || responseCode != 0) {
//            Log.isLoggable("ProxyBillingActivityV2", 5);
//        }
//        activity.finish();
    }

    @Override
    public final void startUpWebView(StartUpCallback callback, Object task) { // task: the start-up config (ContainerTask waits on AdLoader3, excluded)
        // The start-up callbacks (TaggedCallback, Callback5, RetryTask2) are nowhere in the tree: start-up is not asked.
//        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
//        TaggedCallback startCallback = new TaggedCallback(callback, (byte) 3);
//        Callback5 startHandler = new Callback5(startCallback);
//        RetryTask2 retryTask = new RetryTask2(new ContainerTask(task, (byte) 27), (byte)4);
//        factory.startUpWebView(startHandler, new Callback5(retryTask));
    }

    @Override
    public final MessageInfoData getFactory(Class type) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = ((MessageInfoFactory[])this.target)[i];
            if (factory.supports(type)) {
                return factory.getFactory(type);
            }
        }

        ThrowUtils.throwUnsupportedOp("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    @Override
    public final boolean supports(Class type) {
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoFactory[])this.target)[i].supports(type)) {
                int flag = 3 & 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleResponse() {
        // The connection task's parts (Notifier, Response, its connection/headers/channel) are nowhere in the tree: nothing is handled.
//        try {
//            Task task = (Task)this.target;
//            HttpURLConnection connection = task.connection;
//            Notifier notifier = task.notifier;
//            if (connection == null) {
//                return;
//            }

//            ArrayList headerList = new ArrayList<>();
//            String transport = "http/1.1";
//            int index = 0;
//            while (true) {
//                String headerKey = task.connection.getHeaderFieldKey(index);
//                if (headerKey == null) {
//                    break;
//                }
//                // The transport defaults to http/1.1 unless the selected-transport header is
//                // present. Headers starting with X-Android are left out of the list.
//                if ("X-Android-Selected-Transport".equalsIgnoreCase(headerKey)) {
//                    transport = task.connection.getHeaderField(index);
//                }
//                if (!headerKey.startsWith("X-Android")) {
//                    headerList.add(new AbstractMap.SimpleEntry(headerKey, task.connection.getHeaderField(index)));
//                }
//                index++;
//            }
//            int code = task.connection.getResponseCode();
//            ArrayList headers = task.headers;
//            Response response = new Response(new ArrayList<>(headers), code, task.connection.getResponseMessage(),
//                    Collections.unmodifiableList(headerList), transport);
//            // A 3xx response with a location header is handed over as a redirect to the first
//            // location, and the body is not read. A 3xx without one is treated as final.
//            if (code >= HttpURLConnection.HTTP_MULT_CHOICE && code < HttpURLConnection.HTTP_BAD_REQUEST) {
//                List locationList = (List)response.headers.getAsMap().get("location");
//                if (locationList != null) {
//                    String location = (String)locationList.get(0);
//                    task.changeState(1, 2, new TaskRunnable((byte)13, task, location, response, false));
//                    return;
//                }
//            }

//            // The response is stored and finished before the body channel is set.
//            task.response = response;
//            task.finishResponse();
//            HttpURLConnection current = task.connection;
//            // Codes of 400 and above read the error stream, and a missing error stream leaves the
//            // channel null. A FileInputStream supplies its own channel, and other streams are
//            // wrapped.
//            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
//                InputStream errorStream = current.getErrorStream();
//                ReadableByteChannel channel;
//                if (errorStream == null) {
//                    channel = null;
//                    int unused = 7 ^ 0;
//                } else {
//                    channel = errorStream instanceof FileInputStream ? ((FileInputStream) errorStream).getChannel()
//                            : new InputStreamChannel(errorStream);
//                }
//                task.channel = channel;
//                // Dispatched only after the channel is assigned, so listeners can read it.
//                notifier.dispatch(new TaggedCallback(notifier, (byte)12), "onResponseStarted");
//                return;
//            }

//            InputStream inputStream = current.getInputStream();
//            task.channel = inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel()
//                    : new InputStreamChannel(inputStream);
//            notifier.dispatch(new TaggedCallback(notifier, (byte)12), "onResponseStarted");
//        } catch (Throwable undeclared) {
//            throw sneakyThrow(undeclared);
//        }
    }

    // UpdateClient/UpdateManager/PlayTask (the in-app update info request) are nowhere in the tree: the method is kept as a comment.
//    /**
//     * Without a bound service, returns a task already failed with code -9. Otherwise the work is
//     * posted to the service handler and the pending task returns at once.
//     */
//    public final PlayTask requestAppUpdateInfo() {
//        UpdateClient client = (UpdateClient)this.target;
//        UpdateManager updateManager = client.manager;
//        String packageName = client.context.getPackageName();
//        UpdateService service = updateManager.service;
//        if (service == null) {
//            Logger5 logger = UpdateManager.logger;
//            Object[] args = {-9};
//            if (Log.isLoggable("PlayCore", 6)) {
//                Logger5.log(logger.tag, "onError(%d)", args);
//            }
//            return ResultUtils.failed(new UpdateError(-9));
//        }
//        UpdateManager.logger.debug("requestUpdateInfo(%s)", packageName);

//        Callback callback = new Callback();
//        InfoTask infoTask = new InfoTask(updateManager, callback, packageName, callback);
//        InfoTask postedTask = new InfoTask(service, callback, callback, infoTask, (byte) 2);
//        service.handler().post(postedTask);
//        return callback.task;
//    }

    @Override
    public final Range applyTransform(Range first, Range second, Range third) {
        // ChartTiming (kind 6's spec) is nowhere in the tree.
        return null;
//        return ((ChartTiming)this.target).applyTransform(first, second, third);
    }

    @Override
    public final Range interpolate(long time, Range first, Range second, Range third) {
        // ChartTiming (kind 6's spec) is nowhere in the tree.
        return null;
//        return ((ChartTiming)this.target).interpolate(time, first, second, third);
    }

    @Override
    public final Range interpolateFrom(long time, Range first, Range second, Range third) {
        // ChartTiming (kind 6's spec) is nowhere in the tree.
        return null;
//        return ((ChartTiming)this.target).interpolateFrom(time, first, second, third);
    }

    @Override
    public final Object createSupplier() {
        // Holder5/Holder6, RetryTask2 and ApplicationHolder (kind 12's and the default kind's suppliers) are nowhere in the tree.
        return null;
//        switch (this.tag) {
//            case 12:
//                Holder5 holder = (Holder5)this.target;
//                return new RetryTask2((Holder5) holder.tag, (byte)9);
//            default:
//                Application application = (Application)((Holder6) this.target).tag;
//                return new ApplicationHolder(application);
//        }
    }

    @Override
    public final long computeDuration(Range first, Range second, Range third) {
        // ChartTiming (kind 6's spec) is nowhere in the tree.
        return 0L;
//        return ((ChartTiming)this.target).computeDuration(first, second, third);
    }

    @Override
    public final void removeFromWindow() {
        // Overlay (a window overlay view) is nowhere in the tree: nothing is removed.
//        Overlay overlay = (Overlay)this.target;
//        overlay.setDismissed(true);
//        ViewManager parent = overlay.parent;
//        if (parent != null) {
//            try {
//                parent.removeView(overlay);
//            } catch (Exception ignored) {
//            }
//        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without wrapping. The return type lets
     * callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String[] getFeatures() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
        return factory.getSupportedFeatures();
    }

    @Override
    public final String toString() {
        final byte tag = this.tag;
        switch (tag) {
            case 4:
                return "TintColorFilterParams(colorProvider=" + (ColorProvider) this.target + ")";
            default:
                return super.toString();
        }
    }
}
