/*
 * A two-argument suspend lambda that hands back the Boolean it was invoked with. invoke builds a
 * fresh instance through create, which stores the flag in result, then runs its invokeSuspend at
 * once with Unit. invokeSuspend rethrows a failed outcome via ResultUtils.throwIfError and
 * otherwise returns result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BooleanSuspendLambda extends SuspendLambdaBase implements BinaryFunction {
   public boolean result;

   public BooleanSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      BooleanSuspendLambda lambda = new BooleanSuspendLambda(2, completion);
      lambda.result = (Boolean)value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      Boolean flag = (Boolean)value;
      // Unboxing here makes a null argument fail before any lambda is created.
      flag.booleanValue();
      return ((BooleanSuspendLambda)this.create(flag, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      ResultUtils.throwIfError(outcome);
      return this.result;
   }
}
