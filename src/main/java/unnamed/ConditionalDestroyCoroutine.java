/*
 * Coroutine body that decides, once resumed, whether an owner state is kept or destroyed. create
 * copies the captured owner, id, checker, target and tag into a new instance bound to a
 * continuation, and invoke builds such a copy and runs it at once with the task scope.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalDestroyCoroutine extends CoroutineBase implements BinaryFunction {
   public final OwnerState owner;
   public final int expectedId;
   public final AppOpenAdController checker;
   public final CoreApplication target;
   public final String tag;

   public ConditionalDestroyCoroutine(OwnerState owner, int expectedId, AppOpenAdController checker, CoreApplication target, String tag, ResumeHandle continuation) {
      super(2, continuation);
      this.owner = owner;
      this.expectedId = expectedId;
      this.checker = checker;
      this.target = target;
      this.tag = tag;
   }

   @Override
   public final ResumeHandle create(ResumeHandle continuation, Object value) {
      return new ConditionalDestroyCoroutine(this.owner, this.expectedId, this.checker, this.target, this.tag, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      TaskScope taskScope = (TaskScope)scope;
      ConditionalDestroyCoroutine coroutine = (ConditionalDestroyCoroutine)this.create((ResumeHandle)continuation, taskScope);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before any check. The work applies only while the owner is
      // active and its currentId still equals expectedId; an inactive owner or a changed id leaves
      // everything untouched.
      ResultUtils.throwOnFailure(result);
      OwnerState state = this.owner;
      boolean active = state.active;
      Unit unit = Unit.INSTANCE;
      if (active && state.currentId == this.expectedId) {
         // A loaded controller with connectivity available applies the default mode to tag and
         // keeps the owner; otherwise the owner state is destroyed.
         if (this.checker.isLoaded() && Connectivity.isAvailable()) {
            DefaultSettings2.defaultMode.apply(this.tag);
            return unit;
         }

         state.destroy();
      }

      return unit;
   }
}
