/*
 * Continuation that keeps a ValueCollector's emit progress in label, savedState and result. On
 * resume it stores the value, sets the top bit of label and calls emit again with a null value and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation3 {
   public final ValueCollector collector;
   public int label;
   public EmitState savedState;
   public Object result;

   public EmitContinuation(ValueCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
