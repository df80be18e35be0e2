package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block SystemStorageUtils.awaitBackup runs on the IO dispatcher (context and two
 * flags, then its continuation).
 */
public final class AwaitBackupBlock implements Function2<Object, Continuation<? super Object>, Object> {
    public final Context context;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Continuation<?> continuation;

    public AwaitBackupBlock(Context context, boolean firstFlag, boolean secondFlag, Continuation<?> continuation) {
        this.context = context;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> completion) {
        // The block's body is nowhere in the tree, so it does nothing.
        return Unit.INSTANCE;
    }
}
