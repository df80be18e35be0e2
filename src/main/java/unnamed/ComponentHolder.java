/*
 * Wraps one target object and exposes it through many small callback interfaces. Each method casts
 * target to the type it needs, then forwards to it or acts on it. The int constructor builds the
 * target by kind: a registry group, an atomic reference, a concurrent or plain map, an atomic
 * boolean, an update client taken from a lazily created shared component, or by default a combined
 * info factory. The other constructors take a ready object, a coroutine holder, or a JSON array
 * turned into a list. A method works only when target has the type it casts to; otherwise the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONObject;

public class ComponentHolder implements InstanceProvider, ConnectionFailedListener, ResourceHolder, DismissCallback, FlingTarget, PageChangeListener, BillingStateListener, ActionCallback, PurchasesListener, WebMessageListenerBoundaryInterface, CorruptionHandler, CipherSource
{
    /**
     * Set once by each constructor. Its runtime type decides which methods below can run without a
     * ClassCastException.
     */
    public final Object target;

    /**
     * Fallback second factory for the default constructor branch, used when the reflective lookup
     * fails.
     */
    public static final BuiltInInfoFactory sharedFactory;
    public static final IndexedEntry sharedEntry;
    static
    {
        sharedFactory = new BuiltInInfoFactory(1);
        sharedEntry = new IndexedEntry(19);
    }

    public ComponentHolder(int i)
    {
        // Kinds not listed fall to the default branch, so any other int, such as 0 or 99, yields
        // the combined info factory.
        switch(i)
        {
        case 2: // '\002'
        {
            int count = RegistryConfig.count;
            RegistryEntry[] entries = {RegistryEntries.BASE, sharedEntry};
            EntryGroup group = new EntryGroup(29, entries);
            target = group;
            return;
        }

        case 5: // '\005'
            target = new AtomicReference<>(null);
            return;

        case 10: // '\n'
            target = new ConcurrentHashMap<>(16);
            return;

        case 13: // '\r'
            target = new AtomicBoolean(false);
            return;

        case 14: // '\016'
            target = new HashMap<>();
            return;

        case 27: // '\033'
        {
            BaseApplication app = BaseApplication.instance;
            Context context = ContextUtils.getAppContext();
            UpdateComponent component;
            // Locking on the holder class means concurrent constructions create the shared
            // component at most once; later calls reuse the stored one.
            synchronized(UpdateComponentHolder.class)
            {
                if(UpdateComponentHolder.component == null)
                {
                    Context applicationContext = context.getApplicationContext();
                    // The shared component is built from the application context when one exists,
                    // and from the given context only when that call returns null.
                    Context baseContext = applicationContext != null ? applicationContext : context;
                    AdDataSource source = new AdDataSource(baseContext, false);
                    UpdateComponentHolder.component = new UpdateComponent(source);
                }
                component = UpdateComponentHolder.component;
            }
            // Assumes the component's client provider is a LazyValue whose value is an
            // UpdateClient.
            target = (UpdateClient)((LazyValue)component.clientProvider).value();
            return;
        }

        default:
        {
            InfoFactory factory = sharedFactory;
            SchemaRegistry registry = SchemaRegistry.instance;
            // Looks up the descriptor factory by reflection. If the class or method is absent, or
            // the call throws, the exception is swallowed and sharedFactory stays as the second
            // factory.
            try
            {
                factory = (InfoFactory)Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance", null).invoke(null, null);
            }
            catch(Exception exception) { }
            // The generated factory is placed first and the descriptor (or fallback) factory
            // second.
            InfoFactory[] factories = {BuiltInInfoFactory.generated, factory};
            CombinedInfoFactory combined = new CombinedInfoFactory();
            combined.factories = factories;
            Charset charset = Encodings.utf8;
            target = combined;
            return;
        }
        }
    }

    @Override
    public Object get()
    {
        // Needs target to be a ContextProvider. Each call builds a new EventStoreSchema with the
        // schema version and a fixed database name.
        Context context = (Context)((ContextProvider)target).get();
        int intValue = Integer.valueOf(EventStoreSchema.SCHEMA_VERSION);
        return new EventStoreSchema(context, intValue, "com.google.android.datatransport.events");
    }

    /**
     * Removes every run of non-word characters from s, then appends the extension, prefixed by
     * .temp when flag is set. Example: s "a/b.json", an extension of ".json" and flag true give
     * lottie_cache_abjson.temp.json.
     */
    public static String cacheFileName(String s, CacheFileExtension extension, boolean flag)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("lottie_cache_");
        stringbuilder.append(s.replaceAll("\\W+", ""));
        s = extension.extension;
        if(flag)
            s = ".temp".concat(s);
        stringbuilder.append(s);
        return stringbuilder.toString();
    }

    public static void showSnackbar(FragmentActivity activity)
    {
        AppUpdateViewModel appupdateviewmodel = AppUpdateViewModel.get(activity);
        // The view model flag is set before showing, so the snackbar appears at most once per view
        // model even if this is called repeatedly.
        if(!appupdateviewmodel.snackbarShown)
        {
            appupdateviewmodel.snackbarShown = true;
            // Duration -2 is checked again below to decide whether back presses are handled.
            TransientBar bar = TransientBar.make(activity.findViewById(android.R.id.content), activity.getString(2131886213), -2);
            ViewGroup view = bar.view;
            String s = activity.getString(2131886297).toUpperCase(HostWrapper.locale());
            ViewClickDispatcher dispatcher = new ViewClickDispatcher(13, activity);
            Button button = ((SnackbarContentLayout)view.getChildAt(0)).getActionView();
            // An empty action label hides the button (8) and clears its listener. Otherwise the
            // button is made visible (0), shows the upper-cased label and dispatches clicks
            // through dispatcher.
            if(!TextUtils.isEmpty(s))
            {
                bar.hasAction = true;
                button.setVisibility(0);
                button.setText(s);
                button.setOnClickListener(new ActionClickListener(3, bar, dispatcher));
            } else
            {
                button.setVisibility(8);
                button.setOnClickListener(null);
                bar.hasAction = false;
            }
            BackDismissState state = new BackDismissState();
            state.active = false;
            state.snackbar = bar;
            // Only a bar with duration -2 registers a back-press callback. The binding is added to
            // bar.callbacks, and the list is created on first use.
            if(bar.getDuration() == -2)
            {
                state.active = true;
                BackPressCallback callback = BackDispatch.register(activity, false, new BackPressHandler(4, state));
                BackCallbackBinding binding = new BackCallbackBinding(state, callback, activity);
                if(bar.callbacks == null)
                    bar.callbacks = new ArrayList<>();
                bar.callbacks.add(binding);
            }
            Context context = bar.context;
            // The action text colour is a theme attribute, falling back to a fixed colour
            // resource, applied at 0.7 alpha.
            int j = ColorAlphaUtil.withAlpha(ThemeAttrUtils.resolveColor(context, 2130968887, context.getColor(2131099840)), 0.7F);
            ((SnackbarContentLayout)view.getChildAt(0)).getActionView().setTextColor(j);
            bar.show();
        }
    }

    @Override
    public String[] getSupportedFeatures()
    {
        // Advertises message listening and array buffer payloads, which onPostMessage relies on.
        return new String[] {
            "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"
        };
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionresult)
    {
        ((ConnectionFailureHandler)target).onConnectionFailed(connectionresult);
    }

    /**
     * Converts boundary handlers into local wrappers before handing the message to target, a
     * MessageListener. Each port handler becomes a BoundaryMessagePort, the payload becomes
     * WebMessageData, and the reply handler is mapped to a ReplyProxy peer.
     */
    @Override
    public void onPostMessage(WebView webview, InvocationHandler invocationhandler, Uri uri, boolean flag, InvocationHandler invocationhandler1)
    {
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface)BoundaryCasts.asInterface(WebMessageBoundaryInterface.class, invocationhandler);
        InvocationHandler[] ports = message.getPorts();
        MessagePort[] portArray = new MessagePort[ports.length];
        for(int i = 0; i < ports.length; i++)
        {
            InvocationHandler portHandler = ports[i];
            BoundaryMessagePort port = new BoundaryMessagePort();
            port.delegate = (WebMessagePortBoundaryInterface)BoundaryCasts.asInterface(WebMessagePortBoundaryInterface.class, portHandler);
            portArray[i] = port;
        }

        WebMessageData data;
        // With array buffer support, the payload carries a type: 0 is a string and 1 is an array
        // buffer. Any other type leaves data null, so the message is not forwarded. Without
        // support, only the string data is read.
        if(WebFeatures.ARRAY_BUFFER.isSupported())
        {
            WebMessagePayloadBoundaryInterface webmessagepayloadboundaryinterface = (WebMessagePayloadBoundaryInterface)BoundaryCasts.asInterface(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            switch(webmessagepayloadboundaryinterface.getType())
            {
            case 0: // '\0'
                data = new WebMessageData(webmessagepayloadboundaryinterface.getAsString(), portArray);
                break;

            case 1: // '\001'
                data = new WebMessageData(webmessagepayloadboundaryinterface.getAsArrayBuffer(), portArray);
                break;

            default:
                data = null;
                break;
            }
        } else
        {
            data = new WebMessageData(message.getData(), portArray);
        }
        if(data != null)
        {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface)BoundaryCasts.asInterface(JsReplyProxyBoundaryInterface.class, invocationhandler1);
            // Asks the boundary object for its peer, passing PeerFactory to build one if it has
            // none.
            ReplyProxy peer = (ReplyProxy)replyProxy.getOrCreatePeer(new PeerFactory(3, replyProxy));
            ((MessageListener)target).onPostMessage(webview, data, uri, flag, peer);
        }
    }

    @Override
    public boolean onMenuItemClick(ActionMenu actionmenu, MenuItem menuitem)
    {
        return false;
    }

    @Override
    public void dismiss()
    {
        // Hides the overlay first, then detaches it from its parent manager if one is set. Any
        // exception from removeView is swallowed, so dismiss completes even if the view is already
        // detached.
        HintOverlayView overlay = (HintOverlayView)target;
        overlay.hide(true);
        ViewManager viewmanager = overlay.parentManager;
        if(viewmanager != null)
            try
            {
                viewmanager.removeView(overlay);
            }
            catch(Exception exception) { }
    }

    /**
     * Returns the lottie_network_cache directory under the app cache dir. A plain file at that
     * path is deleted first so that mkdirs can create a directory there.
     */
    public File cacheDir()
    {
        CacheContext holder = (CacheContext)target;
        File file = new File(holder.context.getCacheDir(), "lottie_network_cache");
        if(file.isFile())
            file.delete();
        if(!file.exists())
            file.mkdirs();
        return file;
    }

    @Override
    public void stopFling()
    {
        ((NestedScrollView)target).ص.abortAnimation();
    }

    /**
     * Target maps each view to a map from property name to a float array. The method returns the
     * first element, or NaN when the view, name, array or element is missing. Example: {v:
     * {"alpha": [0.5, 1]}} gives 0.5 for (v, "alpha").
     */
    public float getFloatProperty(View view, String s)
    {
        HashMap map = (HashMap)target;
        if(map.containsKey(view))
        {
            HashMap values = (HashMap)map.get(view);
            if(values != null && values.containsKey(s))
            {
                float[] fs = (float[])values.get(s);
                if(fs != null && fs.length > 0)
                    return fs[0];
            }
        }
        return Float.NaN;
    }

    /**
     * Resumes the waiting completer with the boolean, boxed.
     */
    @Override
    public void onResult(boolean flag)
    {
        ((Completer)target).resumeWith(Boolean.valueOf(flag));
    }

    @Override
    public void onPageSelected(int i)
    {
    }

    @Override
    public void launchTask()
    {
        // Starts a UiTaskCoroutine over target on the ui dispatcher.
        CoroutineLauncher.launch(CoroutineDispatcher2.instance, Dispatchers2.ui, 0, new UiTaskCoroutine((TypedHolder2)target, null, 6), 2);
    }

    /**
     * Accumulates results into the query's shared list. On success, returned purchases are
     * appended and each product id is recorded as "subs". A fresh OK result is then logged and
     * reported with the whole list. On failure, the original result is logged and reported with
     * the list unchanged.
     */
    @Override
    public void onPurchasesResult(ResponseResult result, List list)
    {
        PurchaseQuery query = (PurchaseQuery)target;
        HostWrapper listener = (HostWrapper)query.listener;
        ArrayList purchases = (ArrayList)query.purchases;
        BillingManager manager = (BillingManager)query.manager;
        if(BillingResults.isSuccess(result))
        {
            if(!list.isEmpty())
            {
                purchases.addAll(list);
                for(PurchaseItem item : (List<PurchaseItem>)list)
                    manager.purchaseStore.record(BillingResults.productId(item), "subs");
            }
            ResponseResult okResult = manager.okResult();
            manager.logResult(okResult, 6);
            listener.onPurchasesResult(okResult, purchases);
            return;
        }
        manager.logResult(result, 6);
        listener.onPurchasesResult(result, purchases);
    }

    @Override
    public void onPageScrolled(int i, float f)
    {
    }

    /**
     * Copies stream into the cache directory under the temp name, in 1024-byte chunks until read
     * returns -1, overwriting any file of that name. The inner finally closes the output and the
     * outer finally closes the input, so both are closed even when copying throws.
     */
    public File writeTempFile(String s, InputStream stream, CacheFileExtension extension)
        throws IOException
    {
        String name = cacheFileName(s, extension, true);
        File file = new File(cacheDir(), name);
        try
        {
            OutputStream out = new FileOutputStream(file);
            try
            {
                byte[] buffer = new byte[1024];
                while(true)
                {
                    int read = stream.read(buffer);
                    if(read == -1)
                        break;
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            finally
            {
                out.close();
            }
        }
        finally
        {
            stream.close();
        }
        return file;
    }

    @Override
    public void onBillingResult(ResponseResult responseresult)
    {
        // Passes the billing result to a BackgroundTaskContinuation over target, launched on the
        // ui dispatcher.
        CoroutineLauncher.launch(CoroutineDispatcher2.instance, Dispatchers2.ui, 0, new BackgroundTaskContinuation((TypedHolder2)target, responseresult, null, 7), 2);
    }

    @Override
    public float getScrollOffset()
    {
        // Returns the negated vertical scroll factor of the scroll view.
        return -((NestedScrollView)target).getVerticalScrollFactorCompat();
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onMenuPrepared(ActionMenu actionmenu)
    {
        // Prepare listeners run only when the toolbar has no presenter or the presenter's check
        // returns false. The mode callback runs in either case whenever it is set.
        Toolbar toolbar = (Toolbar)target;
        ActionMenuPresenter presenter = toolbar.鷨.鶻;
        if(presenter == null || !presenter.鷟())
        {
            for(MenuPrepareListener listener : (CopyOnWriteArrayList<MenuPrepareListener>)toolbar.鑨.灡)
                listener.onPrepareMenu(actionmenu);
        }
        MenuModeListener callback = toolbar.糶;
        if(callback != null)
            callback.onModeChange(actionmenu);
    }

    @Override
    public Object apply(CorruptionError error)
    {
        // Forwards the corruption error to the target function and returns whatever it produces.
        return ((ValueFunction)target).invoke(error);
    }

    /**
     * Tries the providers in fixed order, skipping any that are not installed, and returns the
     * first instance target creates. The first failure is kept as the cause. If no provider is
     * installed or all fail, a GeneralSecurityException is thrown, passed on unchecked through
     * sneakyThrow.
     */
    @Override
    public Object createCipher(String s)
    {
        try
        {
            String[] names = {
                "GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"
            };
            ArrayList list = new ArrayList<>();
            int i = 0;
            for(int j = 0; j < 3; j++)
            {
                Provider provider = Security.getProvider(names[j]);
                if(provider != null)
                    list.add(provider);
            }

            int size = list.size();
            Exception error = null;
            // Example: if only AndroidOpenSSL is installed and it throws, size is 1, error holds
            // that exception, and the loop ends with the throw below using it as the cause.
            while(i < size)
            {
                Provider provider = (Provider)list.get(i);
                i++;
                try
                {
                    return ((CryptoEngine)target).getInstance(s, provider);
                }
                catch(Exception exception)
                {
                    if(error == null)
                        error = exception;
                }
            }
            throw new GeneralSecurityException("No good Provider found.", error);
        }
        catch(Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Ends any running item animation for the child and clears its view animation before removing
     * it. When no child exists at i, removeViewAt is still called.
     */
    public void removeRecyclerChildAt(int i)
    {
        RecyclerView recycler = (RecyclerView)target;
        View view = recycler.getChildAt(i);
        if(view != null)
        {
            ViewHolderBase holder = RecyclerView.驤(view);
            ChildAnimator animator = recycler.囆;
            if(animator != null && holder != null)
                animator.endAnimation(holder);
            view.clearAnimation();
        }
        recycler.removeViewAt(i);
    }

    @Override
    public boolean scrollBy(float f)
    {
        // A zero delta reports that nothing scrolled. Otherwise any fling is stopped first and the
        // delta is truncated to int, so 2.7 scrolls 2 and -0.5 scrolls 0 but still returns true.
        if(f == 0.0F)
        {
            return false;
        } else
        {
            stopFling();
            ((NestedScrollView)target).譿((int)f);
            return true;
        }
    }

    /**
     * Without a connector the request fails at once with a task carrying error -9, logged only
     * when the tag is loggable at error level. Otherwise the request is posted to the connector's
     * handler, and the source's task is returned before it completes.
     */
    public UpdateTask requestUpdateInfo()
    {
        UpdateClient client = (UpdateClient)target;
        UpdateService service = client.service;
        String s = client.context.getPackageName();
        ServiceConnector connector = service.connector;
        if(connector == null)
        {
            PlayCoreLogger logger = UpdateService.logger;
            Object[] args = {-9};
            if(Log.isLoggable("PlayCore", 6))
                PlayCoreLogger.logError(logger.tag, "onError(%d)", args);
            return MiscUtils.failedTask(new UpdateException(-9));
        }
        UpdateService.logger.info("requestUpdateInfo(%s)", s);
        TaskSource source = new TaskSource();
        RequestRunnable request = new RequestRunnable(service, source, s, source);
        RequestRunnable runnable = new RequestRunnable(connector, source, source, request, 2);
        connector.handler().post(runnable);
        return source.task;
    }

    /**
     * A null array gives an empty list, and entries that are not JSON objects are skipped.
     */
    public ComponentHolder(JSONArray jsonarray)
    {
        ArrayList arraylist = new ArrayList();
        if(jsonarray != null)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                if(jsonobject != null)
                    arraylist.add(new ckv(jsonobject));
            }

        }
        target = (List)arraylist;
    }

    /**
     * Target holds the coroutine holder that launchTask and onBillingResult pass to their tasks.
     */
    public ComponentHolder(TypedHolder2 typedholder2)
    {
        CoroutineDispatcher2 coroutinedispatcher2 = CoroutineDispatcher2.instance;
        target = typedholder2;
    }

    public ComponentHolder(Object obj)
    {
        target = obj;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original Throwable propagates unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T)thrown;
    }
}
