/*
 * Continuation holding state slots for the owner's resume, which it re-enters whenever it is
 * resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
   public Object savedState;
   public Object result;
   public Throwable error;
   public int label;
   public final CoroutineBody owner;
   public int flags;

   public SuspendContinuation5(CoroutineBody owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Stores the resumed value and sets the top bit of flags. It then calls owner.resume with two
    * nulls and this continuation so that the owner sees this state.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.resume(null, null, this);
   }
}
