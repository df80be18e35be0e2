/*
 * One ServiceConnection class serving four kinds of target, chosen by the type code given at
 * construction: 0 a RemoteServiceClient, 1 a BillingTestingClient, 2 a ServiceBinder, and any
 * other value a LegacyServiceBinder. The target is cast to the class that matches the type, so a
 * mismatched pair throws ClassCastException on the first callback. Types 0 and 1 update the
 * client's fields directly on the callback thread. Type 2 and the legacy path only log and post a
 * task to the binder's Handler, which does the real work.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

public final class ServiceConnectionDispatcher implements ServiceConnection {

    public final int type;
    public final Object target;
    
    public ServiceConnectionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        // Type 0 is handled here; every other value falls into the default branch, where types 1
        // and 2 return early and anything else breaks out to the legacy path below the switch.
        switch (this.type) {

            case 0: {
                RemoteServiceClient client = (RemoteServiceClient) this.target;
                // forces class initialization
                int i = RemoteServiceStub.INIT_MARKER;
                RemoteService remoteService;
                IInterface iInterfaceQueryLocalInterface = service.queryLocalInterface(RemoteService.DESCRIPTOR);
                // queryLocalInterface yields an implementation only when the service runs in the
                // same process; otherwise the binder is wrapped in a proxy that forwards calls
                // over IPC.
                if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof RemoteService)) {
                    RemoteServiceProxy proxy = new RemoteServiceProxy();
                    proxy.remote = service;
                    remoteService = proxy;
                } else {
                    remoteService = (RemoteService) iInterfaceQueryLocalInterface;
                }
                client.service = remoteService;
                try {
                    // The call runs as soon as the connection arrives; a RemoteException leaves
                    // client.response unchanged and is otherwise ignored.
                    client.response = client.service.call(client.request, client.options);
                    return;
                } catch (RemoteException unused) {
                    return;
                }
            }

            default: {
                
                switch (this.type) {

                    case 1: {
                        BillingLog.log("BillingClientTesting", "Billing Override Service connected.");
                        BillingTestingClient client = (BillingTestingClient) this.target;
                        // forces class initialization
                        int i = BillingOverrideServiceStub.INIT_MARKER;
                        BillingOverrideService overrideService;
                        // A null binder leaves overrideService null, yet the state is still set to
                        // 2 and the success event is still logged.
                        if (service == null) {
                            overrideService = null;
                        } else {
                            IInterface localInterface = service.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                            overrideService = localInterface instanceof BillingOverrideService ? (BillingOverrideService) localInterface
                                    : new BaseBinderProxy(service,
                                    "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 2);
                        }
                        client.overrideService = overrideService;
                        // State 2 is set on connect and reset to 0 on disconnect.
                        client.connectionState = 2;
                        EventLogger eventLogger = client.eventLogger;
                        int i1 = BillingLoggerUtil.INIT_MARKER;
                        LogEvent logEvent = BillingLoggerUtil.buildLogEvent(26, BroadcastAction.BROADCAST_ACTION_UNSPECIFIED);
                        Objects.requireNonNull(logEvent, "ApiSuccess should not be null");
                        try {
                            // A failure while logging is caught so it cannot escape the connection
                            // callback.
                            eventLogger.log(logEvent, (ClientContext) eventLogger.clientContext);
                        } catch (Throwable e) {
                            BillingLog.logFailure("BillingLogger");
                        }
                        return;
                    }

                    case 2: {
                        ServiceBinder binder = (ServiceBinder) this.target;
                        binder.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
                        binder.getHandler().post(new OnConnectedTask(this, service));
                        return;
                    }

                }

                break;
            }

        }


        // Reached for every type other than 0, 1 and 2.
        LegacyServiceBinder legacyBinder = (LegacyServiceBinder) this.target;
        legacyBinder.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
        legacyBinder.getHandler().post(new OnConnectedRunnable(this, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        int i = this.type;

        // Drops the service reference but keeps any response already stored.
        if (i == 0) {
            ((RemoteServiceClient) this.target).service = null;
            return;
        }

        if (i == 1) {
            int i2 = BillingLog.INIT_MARKER;
            Log.isLoggable("BillingClientTesting", 5);
            BillingTestingClient client = (BillingTestingClient) this.target;
            client.overrideService = null;
            client.connectionState = 0;
            return;
        }

        if (i == 2) {
            ServiceBinder binder = (ServiceBinder) this.target;
            binder.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
            // Disconnect handling is posted to the handler from getHandler, the same source the
            // connect task uses, so both run there rather than on the callback thread.
            ConnectionTask task = new ConnectionTask(1, this);
            binder.getHandler().post(task);
            return;
        }

        LegacyServiceBinder legacyBinder = (LegacyServiceBinder) this.target;
        legacyBinder.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        ConnectionRunnable runnable = new ConnectionRunnable(1, this);
        legacyBinder.getHandler().post(runnable);
    }
}
