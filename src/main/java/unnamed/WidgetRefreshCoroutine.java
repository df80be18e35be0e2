/*
 * Runs a widget resize as a coroutine body. It reads the size bundle for one widget id, copies its
 * min and max width and height into that widget's stored state, and saves it. A refresh is queued
 * only when at least one of the four sizes changed. A mode of 0 selects the clear-cache widget
 * state and its work, and any other mode selects the freeze-apps widget state. create copies the
 * captured context, id and bundle with a new continuation, and invoke runs that copy at once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider;

public final class WidgetRefreshCoroutine extends SuspendLambdaBase implements BinaryFunction {
   // 0 = clear cache widget, otherwise freeze apps widget.
   public final int mode;
   public final Context context;
   public final int appWidgetId;
   public final Bundle options;

   public WidgetRefreshCoroutine(Context context, int appWidgetId, Bundle options, Continuation continuation, int mode) {
      // The 2 matches the two arguments that invoke receives.
      super(2, continuation);
      this.mode = mode;
      this.context = context;
      this.appWidgetId = appWidgetId;
      this.options = options;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Any non-zero mode becomes 1 in the copy, so a mode of 5 still selects the freeze-apps
      // branch.
      switch(this.mode) {
         case 0:
            return new WidgetRefreshCoroutine(this.context, this.appWidgetId, this.options, continuation, 0);
         default:
            return new WidgetRefreshCoroutine(this.context, this.appWidgetId, this.options, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int currentMode = this.mode;
      Unit result = Unit.INSTANCE;
      CoroutineScope scopeHandle = (CoroutineScope)scope;
      Continuation next = (Continuation)continuation;
      switch(currentMode) {
         case 0:
            ((WidgetRefreshCoroutine)this.create(scopeHandle, next)).invokeSuspend(result);
            return result;
         default:
            ((WidgetRefreshCoroutine)this.create(scopeHandle, next)).invokeSuspend(result);
            return result;
      }
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      int currentMode = this.mode;
      Unit result = Unit.INSTANCE;
      Bundle bundle = this.options;
      int widgetId = this.appWidgetId;
      Context ctx = this.context;
      switch(currentMode) {
         case 0: {
            // Rethrows a failed resume outcome before any stored state is read or written.
            ResultUtils.throwIfError(outcome);
            WidgetCacheState state = IntMixer.loadState(ctx, widgetId);
            // The old sizes are kept so they can be compared after the new values are written.
            int oldMaxWidth = state.maxWidth;
            int oldMaxHeight = state.maxHeight;
            int oldWidth = state.width;
            int oldHeight = state.height;
            WidgetRefresher refresher = WidgetClearCacheProvider.companion;
            WidgetSizeOptions params = new WidgetSizeOptions(bundle);
            // The stored width and height take the bundle's minimum sizes.
            state.width = params.minWidth;
            state.maxWidth = params.maxWidth;
            state.height = params.minHeight;
            state.maxHeight = params.maxHeight;
            state.save(ctx);
            // The state is always saved, but work is scheduled only on a change, for example when
            // maxHeight goes from 200 to 250.
            if (oldMaxWidth != state.maxWidth || oldMaxHeight != state.maxHeight || oldWidth != state.width || oldHeight != state.height) {
               AppFlags.scheduleClearCacheWork(ctx, false, false);
            }

            return result;
         }
         default: {
            ResultUtils.throwIfError(outcome);
            WidgetState state = WidgetUtils.getFreezeState(ctx, widgetId);
            int oldMaxWidth = state.maxWidth;
            int oldMaxHeight = state.maxHeight;
            int oldWidth = state.minWidth;
            int oldHeight = state.minHeight;
            SettingKey settingKey = WidgetFreezeAppsProvider.companion;
            WidgetSizeOptions params = new WidgetSizeOptions(bundle);
            state.minWidth = params.minWidth;
            state.maxWidth = params.maxWidth;
            state.minHeight = params.minHeight;
            state.maxHeight = params.maxHeight;
            state.save(ctx);
            // Same comparison as the clear-cache branch, using the freeze-apps state's minWidth
            // and minHeight.
            if (oldMaxWidth != state.maxWidth || oldMaxHeight != state.maxHeight || oldWidth != state.minWidth || oldHeight != state.minHeight) {
               WidgetRefresher.enqueueWork(ctx, false);
            }

            return result;
         }
      }
   }
}
