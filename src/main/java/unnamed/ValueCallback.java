/*
 * Callback that schedules the target action on every call and returns Unit. Mode 0 expects an
 * Integer event and every other mode a Boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function1 {
   public final int mode;
   public final ScheduledAction target;

   public ValueCallback(ScheduledAction target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object event) {
      int mode = this.mode;
      Unit result = Unit.INSTANCE;
      ScheduledAction action = this.target;
      switch (mode) {
         case 0: {
            // The cast throws ClassCastException before scheduling if the event is another type;
            // null passes the cast.
            Integer value = (Integer) event;
            MarkerInterface[] props = CacheListFragment.delegatedProps;
            action.schedule();
            return result;
         }
         default: {
            // Same as mode 0 apart from the cast, so an event that is not a Boolean stops the call
            // before schedule runs.
            Boolean value = (Boolean) event;
            MarkerInterface[] props = CacheListFragment.delegatedProps;
            action.schedule();
            return result;
         }
      }
   }
}
