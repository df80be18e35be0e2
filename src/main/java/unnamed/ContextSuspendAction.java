/*
 * Suspend lambda taking a Context, a Boolean and a Continuation. When the Boolean is true, it runs
 * the requester's notification-permission flow for that Context. invoke builds a fresh instance
 * with the same kind and requester, stores the two arguments in its fields and runs invokeSuspend
 * at once. invokeSuspend rethrows a failed result before acting. Kinds 0 and 2 behave alike; kind
 * 1 also starts CommonUtils.startCoroutineTask when the Boolean is false.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ContextSuspendAction extends CoroutineBase implements SuspendFunction3 {
    /**
     * Set only on the fresh copy made by invoke, just before invokeSuspend reads them.
     */
    public Context context;
    public boolean enabled;
    public final byte kind;
    public final PermissionRequester requester;

    public ContextSuspendAction(PermissionRequester permissionRequester, Continuation continuation, byte b) {
        // The 3 passed to the base matches the three arguments invoke receives.
        super(3, continuation);
        this.kind = b;
        this.requester = permissionRequester;
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PermissionRequester permissionRequester = this.requester;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                // A new instance per call keeps the stored context and flag of separate calls
                // apart.
                ContextSuspendAction continuationImpl = new ContextSuspendAction(permissionRequester, continuation, (byte) 0);
                continuationImpl.context = (Context) obj;
                continuationImpl.enabled = ((Boolean) obj2).booleanValue();
                // invokeSuspend runs synchronously here and its return value is ignored, so invoke
                // always returns Unit.
                continuationImpl.invokeSuspend(unit);
                return unit;
            case 1:
                ContextSuspendAction continuationImpl2 = new ContextSuspendAction(permissionRequester, continuation, (byte) 1);
                continuationImpl2.context = (Context) obj;
                continuationImpl2.enabled = ((Boolean) obj2).booleanValue();
                continuationImpl2.invokeSuspend(unit);
                return unit;
            default:
                ContextSuspendAction continuationImpl3 = new ContextSuspendAction(permissionRequester, continuation, (byte) 2);
                continuationImpl3.context = (Context) obj;
                continuationImpl3.enabled = ((Boolean) obj2).booleanValue();
                continuationImpl3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.CoroutineBase
    public final Object invokeSuspend(Object obj) {
        Context context;
        boolean z;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PermissionRequester permissionRequester = this.requester;
        switch (i) {
            case 0:
                context = this.context;
                z = this.enabled;
                // A failed result passed in is rethrown before any permission work starts.
                ResultUtils.throwOnFailure(obj);
                if (z) {
                    permissionRequester.runWithNotificationPermission(context);
                }
                return unit;
            case 1:
                context = this.context;
                z = this.enabled;
                ResultUtils.throwOnFailure(obj);
                if (z) {
                    permissionRequester.runWithNotificationPermission(context);
                } else {
                    // Only kind 1 acts when the flag is false, starting the task for the same
                    // Context.
                    CommonUtils.startCoroutineTask(context);
                }
                return unit;
            default:
                context = this.context;
                z = this.enabled;
                ResultUtils.throwOnFailure(obj);
                if (z) {
                    permissionRequester.runWithNotificationPermission(context);
                }
                return unit;
        }
    }
}
