package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine bodies launched by kind: 21 registers a LifecycleTaskScope with its lifecycle. */
public final class LaunchBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object target;
    public final Continuation continuation;
    public final byte kind;

    public LaunchBlock(Object target, Continuation continuation, byte kind) {
        this.target = target;
        this.continuation = continuation;
        this.kind = kind;
    }

    /**
     * Kind 0: the interstitial load of a window (LifecycleLaunch.launchIfInitialized): target the
     * window; the gate, the two flags and the interstitial manager are kept in args.
     */
    public LaunchBlock(Object owner, Object gate, boolean z, boolean z2, Object manager, Continuation continuation, int kind) {
        this(owner, continuation, (byte) kind);
        this.args = new Object[]{gate, z, z2, manager};
    }

    /** What a kind keeps beside its target (kind 0: the gate, the two flags, the manager). */
    public Object[] args;

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        switch (kind) {
            case 21:
                ((LifecycleTaskScope) target).register();
                break;
            default:
                // the bodies of the other kinds are nowhere in the tree
                break;
        }
        return Unit.INSTANCE;
    }
}
