/*
 * One suspend lambda class serving seven bodies picked by switchId; ids outside 0 to 5 fall to the
 * default branch, which create maps to 6. create makes a fresh worker with the same id, invoke
 * starts one, and invokeSuspend runs the body after passing the resumed value to
 * ResultUtils.throwIfError. Body 0 walks the LifecycleLaunch.dispatcher scatter set slot by slot,
 * body 1 yields MyAppsDb.get(), and the others finish with Unit.
 */
package unnamed;

// Kinds 4 and 5 build ads SDK messages (br0, hn0, q50: SDK classes held nowhere in the tree) and
// nothing in the tree constructs them, so their lines stay as comments.
// import ads_mobile_sdk.br0;
// import ads_mobile_sdk.hn0;
// import ads_mobile_sdk.q50;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class CoroutineWorker extends SuspendLambdaBase implements SuspendFunction {

    public final int switchId;

    @Override
    public final Continuation create(Object params, Continuation completion) {
        switch (switchId) {
            case 0: {
                return new CoroutineWorker(2, completion, 0);
            }
            case 1: {
                return new CoroutineWorker(2, completion, 1);
            }
            case 2: {
                return new CoroutineWorker(2, completion, 2);
            }
            case 3: {
                return new CoroutineWorker(2, completion, 3);
            }
            case 4: {
                return new CoroutineWorker(2, completion, 4);
            }
            case 5: {
                return new CoroutineWorker(2, completion, 5);
            }
            default: {
                return new CoroutineWorker(2, completion, 6);
            }
        }
    }

    @Override
    public final Object invoke(Object params, Object completion) {
        final Object Unit = kotlin.Unit.INSTANCE;
        switch (switchId) {
            case 0: {
                CoroutineWorker coroutineWorker = (CoroutineWorker)create((CoroutineScope)params, (Continuation)completion);
                coroutineWorker.invokeSuspend(Unit);
                return Unit;
            }
            case 1: {
                CoroutineWorker coroutineWorker = (CoroutineWorker)create((CoroutineScope)params, (Continuation)completion);
                return coroutineWorker.invokeSuspend(Unit);
            }
            case 2: {
                CoroutineWorker coroutineWorker = (CoroutineWorker)create((FlowCollector)params, (Continuation)completion);
                coroutineWorker.invokeSuspend(Unit);
                return Unit;
            }
            case 3: {
                CoroutineWorker coroutineWorker = new CoroutineWorker(2, (Continuation)completion, 3);
                ResultUtils.throwIfError(Unit);
                return Unit;
            }
            case 4: {
                return new CoroutineWorker(2, (Continuation)completion, 4).invokeSuspend(Unit);
            }
            case 5: {
                return new CoroutineWorker(2, (Continuation)completion, 5).invokeSuspend(Unit);
            }
            default: {
                CoroutineWorker coroutineWorker = new CoroutineWorker(2, (Continuation)completion, 6);
                ResultUtils.throwIfError(Unit);
                return Unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object params) {
        final Object Unit = kotlin.Unit.INSTANCE;
        switch (switchId) {
            case 0: {
                ResultUtils.throwIfError(params);
                // Each metadata long carries the control bytes of eight slots, and lastGroup,
                // length minus 2, is the last long scanned.
                androidx.collection.MutableScatterSet observerSet = LifecycleLaunch.dispatcher;
                Object[] elements = observerSet.elements;
                long[] metadata = observerSet.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    // Walks the occupied slots of the open-addressing set, eight per metadata word.
                    while (true) {
                        long slots = metadata[group];
                        // The decimal constant is 0x8080808080808080L; a group is skipped when
                        // every byte has its high bit set and its low bit clear, which in
                        // androidx's ScatterSet marks empty or deleted slots.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // 8 for groups before the last; for the last group ~0 >>> 31 is 1, so
                            // seven slots are checked and the method then returns.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A control byte below 128 marks an occupied slot; the shift below
                                // moves the next slot's byte into the low eight bits.
                                if ((0xffL & slots) < 128L) {
                                    // The set's entries (the windows' pending interstitial launches) are of
                                    // a class held nowhere in the tree, and nothing adds one: none is run.
                                    // ObserverEntry observerEntry = (ObserverEntry) elements[(group << 3) + slot];
                                    // LifecycleOwner lifecycleOwner =
                                    //     (androidx.fragment.app.hld) observerEntry.holder.owner.ref.get();
                                    // if (lifecycleOwner != null &&
                                    //     ((LifecycleRegistry) lifecycleOwner.getLifecycle()).state.isAtLeast(
                                    //         LifecycleState.STARTED)) {
                                    //     observerEntry.holder.run();
                                    // }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                return Unit;
                            }
                        }
                        // Groups before the last that the skip test passed over arrive here
                        // directly.
                        if (group == lastGroup) {
                            return Unit;
                        }
                        group++;
                    }
                }
                return Unit;
            }
            case 1: {
                ResultUtils.throwIfError(params);
                // The database from MyAppsDb.get() becomes the body's result, which invoke hands
                // back for id 1.
                return MyAppsDb.get();
            }
            case 2: {
                ResultUtils.throwIfError(params);
                return Unit;
            }
            case 3: {
                ResultUtils.throwIfError(params);
                return Unit;
            }
            case 4: {
                ResultUtils.throwIfError(params);
                // br0 builder = hn0.w();
                // builder.b();
                // hn0 message = (hn0) builder.b;
                // hn0.爩(message, hn0.驎(message) | 4);
                // hn0.鸒(message);
                // return (hn0) builder.a();
                return Unit;
            }
            case 5: {
                ResultUtils.throwIfError(params);
                // return q50.p();
                return Unit;
            }
            default: {
                ResultUtils.throwIfError(params);
                return Unit;
            }
        }
    }

    /**
     * parameterArity goes to SuspendLambdaBase; switchId fixes which body all three methods run.
     */
    public CoroutineWorker(int parameterArity, Continuation continuation, int switchId) {
        super(parameterArity, continuation);
        this.switchId = switchId;
    }
}
