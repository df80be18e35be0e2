/*
 * Implements a two-argument suspend lambda whose body calls refreshSizes on the
 * WidgetCircleSettings it holds, using the captured Context. invoke builds a fresh copy through
 * create with the new completion and runs its invokeSuspend with Unit. All three variants behave
 * the same; the variant number is only copied into each new instance.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ContextSuspendLambda extends SuspendLambdaBase implements BinaryFunction {
   public final int variant;
   public final WidgetCircleSettings action;
   public final Context context;

   public ContextSuspendLambda(WidgetCircleSettings action, Context context, SuspendContinuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.action = action;
      this.context = context;
   }

   @Override
   public final SuspendContinuation create(Object value, SuspendContinuation completion) {
      WidgetCircleSettings target;
      SuspendContinuation next;
      Context ctx;
      switch (this.variant) {
         case 0:
            target = this.action;
            next = completion;
            ctx = this.context;
            return new ContextSuspendLambda(target, ctx, next, 0);
         case 1:
            target = this.action;
            next = completion;
            ctx = this.context;
            return new ContextSuspendLambda(target, ctx, next, 1);
         default:
            target = this.action;
            next = completion;
            ctx = this.context;
            return new ContextSuspendLambda(target, ctx, next, 2);
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      SuspendContinuation completion = (SuspendContinuation) p2;
      switch (this.variant) {
         case 0:
            ((ContextSuspendLambda)this.create(p1, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 1:
            ((ContextSuspendLambda)this.create(p1, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            ((ContextSuspendLambda)this.create(p1, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0:
            // The incoming result goes through SdkUtils.throwIfError before the refresh, so the
            // refresh runs only if that call returns normally.
            SdkUtils.throwIfError(result);
            this.action.refreshSizes(this.context);
            return Unit.INSTANCE;
         case 1:
            SdkUtils.throwIfError(result);
            this.action.refreshSizes(this.context);
            return Unit.INSTANCE;
         default:
            SdkUtils.throwIfError(result);
            this.action.refreshSizes(this.context);
            return Unit.INSTANCE;
      }
   }
}
