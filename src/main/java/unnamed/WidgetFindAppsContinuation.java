/*
 * Runs one of two coroutine bodies for a find-apps widget, chosen by the constructor argument
 * order. Both bodies read the widget's saved state from the "widget_find_apps" preferences, keyed
 * by its id. Mode 0 drops the widget from the active registry, then refreshes it. Mode 1 returns
 * the loaded state. invoke builds a fresh copy through create and runs its body at once.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class WidgetFindAppsContinuation extends CoroutineBase implements BinaryFunction {
   // Selects which of the two coroutine bodies runs.
   public final byte mode;
   public final Context context;
   public final WidgetEntry widget;

   /**
    * Putting the context first sets mode 1, the body that returns the stored state.
    */
   public WidgetFindAppsContinuation(Context context, WidgetEntry widget, Continuation completion) {
      super(2, completion);
      this.mode = 1;
      this.context = context;
      this.widget = widget;
   }

   /**
    * Putting the widget first sets mode 0, the body that deregisters and refreshes the widget.
    */
   public WidgetFindAppsContinuation(WidgetEntry widget, Context context, Continuation completion) {
      super(2, completion);
      this.mode = 0;
      this.widget = widget;
      this.context = context;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // Each copy keeps this instance's mode by calling the constructor whose argument order sets
      // it; the scope value is not stored.
      switch (this.mode) {
      case 0:
         return new WidgetFindAppsContinuation(this.widget, this.context, completion);
      default:
         return new WidgetFindAppsContinuation(this.context, this.widget, completion);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch (mode) {
      // The mode 0 body's result is discarded, so the caller always gets Unit.
      case 0:
         ((WidgetFindAppsContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
         return unit;
      default:
         return ((WidgetFindAppsContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte mode = this.mode;
      WidgetEntry widget = this.widget;
      Context context = this.context;
      switch (mode) {
      case 0: {
         // Rethrows a failure carried in result before any work is done.
         ResultUtils.throwOnFailure(result);
         WidgetRegistry registry = WidgetRegistry.INSTANCE;
         WidgetRegistry.activeWidgets.remove(widget);
         new FindAppsWidgetHelper(context);
         int widgetId = widget.id;
         Context applicationContext = context.getApplicationContext();
         // Both the preference lookup and the update go through the application context.
         FindAppsWidgetStore.load(applicationContext.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE), widgetId).update(applicationContext);
         return Unit.INSTANCE;
      }
      default: {
         ResultUtils.throwOnFailure(result);
         new FindAppsWidgetHelper(context);
         int widgetId = widget.id;
         // Unlike mode 0, this uses the given context as is and changes no registry.
         return FindAppsWidgetStore.load(context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE), widgetId);
      }
      }
   }
}
