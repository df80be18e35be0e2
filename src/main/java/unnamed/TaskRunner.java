package unnamed;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;

import java.io.IOException;
import java.util.Map;

// kind picks the task: 0 widget resize, 1 network response, 2 wakeful service completion.
public final class TaskRunner implements Runnable {
   private static final java.util.concurrent.Executor POSTED = java.util.concurrent.Executors.newCachedThreadPool();

   /**
    * Runs task on a background thread.
    */
   public static void post(Runnable task) {
      POSTED.execute(task);
   }

   /**
    * Starts count loads of request for host (a queued ad load that TaskDispatcher takes out). The
    * ad service is the no-ad stand-in: AdLoadRequest posts itself when it is made and reports that
    * no ad came, so nothing more is started here, and the log says so.
    */
   public static void start(Object host, int count, AdLoadRequest request) {
      android.util.Log.i("TaskRunner", "no ad service: " + count + " load(s) for " + request.adUnitId + " not started");
   }

   public final byte kind;
   public final int startId;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   /**
    * Kind 2: primary holds the service holder, secondary the logger and tertiary the intent to
    * complete.
    */
   // Kind 2: nothing constructs it; its types (ServiceHolder, Logger4) and the measurement service are held nowhere.
   // public TaskRunner(ServiceHolder serviceHolder, int startId, Logger4 logger, Intent intent) {
      // super();
      // this.kind = (byte)2;
      // this.primary = serviceHolder;
      // this.startId = startId;
      // this.secondary = logger;
      // this.tertiary = intent;
   // }

   /**
    * Kind 1: primary holds the request, secondary the I/O error and tertiary the response bytes
    * passed to the listener.
    */
   // Kind 1: nothing constructs it; ConfigRequest and ResponseListener are held nowhere.
   // public TaskRunner(ConfigRequest request, int startId, IOException iOException, byte[] data, Map headers) {
      // super();
      // this.kind = (byte)1;
      // this.primary = request;
      // this.startId = startId;
      // this.secondary = iOException;
      // this.tertiary = data;
   // }

   /**
    * Kind 0: startId carries the widget id, which is used both to load the config and to update
    * the widget.
    */
   public TaskRunner(Context context, AppWidgetManager appWidgetManager, int startId, Bundle bundle) {
      super();
      this.kind = (byte)0;
      this.startId = startId;
      this.primary = bundle;
      this.secondary = context;
      this.tertiary = appWidgetManager;
   }

   /**
    * A kind with its one owner in primary. Kind 17: the PersistentWaitToastSrvc whose overlay the
    * delayed hide removes.
    */
   public TaskRunner(int kind, Object owner) {
      super();
      this.kind = (byte)kind;
      this.startId = 0;
      this.primary = owner;
      this.secondary = null;
      this.tertiary = null;
   }

   @Override
   public void run() {
      byte caseKind = this.kind;
      Object tertiaryValue = this.tertiary;
      Object secondaryValue = this.secondary;
      int id = this.startId;
      Object primaryValue = this.primary;
      switch (caseKind) {
         case 0:
            Context context = (Context) secondaryValue;
            BaseBundle bundle = (Bundle) primaryValue;
            // A null options bundle skips both the save and the widget update.
            if (bundle != null) {
               WidgetCircleConfig config = WidgetCircleConfig.load(context, id, 1);
               int unset = WidgetCircleProvider.UNSET;
               // Bundle.getInt returns 0 for a missing key, so any absent size is saved as 0.
               int minWidth = bundle.getInt("appWidgetMinWidth");
               int maxWidth = bundle.getInt("appWidgetMaxWidth");
               int minHeight = bundle.getInt("appWidgetMinHeight");
               int maxHeight = bundle.getInt("appWidgetMaxHeight");
               config.minWidth = minWidth;
               config.maxWidth = maxWidth;
               config.minHeight = minHeight;
               config.maxHeight = maxHeight;
               config.save(context);
               WidgetCircleProvider.updateWidget(context, (AppWidgetManager) tertiaryValue, id, true);
            }
            break;
         // The request's listener must be a ResponseListener or the cast throws
         // ClassCastException.
         case 1:
            // Kind 1: nothing constructs it; ConfigRequest and ResponseListener are held nowhere.
            // ((ResponseListener) ((ConfigRequest) primaryValue).listener).onResponse(id, (IOException) secondaryValue, (byte[]) tertiaryValue);
            break;
         // The wait toast's delayed hide (scheduleHide): the overlay leaves the window manager,
         // then the service stops.
         case 17:
            PersistentWaitToastSrvc srvc = (PersistentWaitToastSrvc) primaryValue;
            if (srvc.rootView != null) {
               try {
                  srvc.windowManager.removeView(srvc.rootView);
               } catch (Exception ignored) {
               }
               srvc.rootView = null;
            }
            srvc.stopSelf();
            break;
         // Handles kind 2 and any other value not listed above.
         default:
            // Kind 2: nothing constructs it; ServiceHolder, WakefulService and Logger4 are held nowhere.
            // Object firstService = ((ServiceHolder) primaryValue).service;
            // WakefulService service = (WakefulService)((Service) firstService);
            // Logger4 logger = (Logger4) secondaryValue;
            // Intent intent = (Intent)tertiaryValue;
            // // The log lines and completeIntent run only when stopWithId returns true for this
            // // startId; otherwise the intent is left alone.
            // if(service.stopWithId(this.startId)) {
               // logger.verbose.logValue(this.startId, "Local AppMeasurementService processed last upload request. StartId");
               // Logger4 appLogger = AppContext.getInstance((Context)firstService, null, null, null).logger;
               // AppContext.ensureInitialized(appLogger);
               // appLogger.verbose.log("Completed wakeful intent.");
               // service.completeIntent(intent);
            // }
      }

   }
}
