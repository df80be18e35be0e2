/*
 * Continuation for PkgRecordPruner.prune: invokeSuspend stores the resumed value in result, sets
 * the sign bit of flags and calls prune again with a null first argument and this object, whose
 * public fields prune can read and write.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {

    public Object result;

    public MyAppsDb appsDb;
    public List items;

    public int labelIndex;

    public int flags;

    public final PkgRecordPruner owner;

    public SuspendContinuation6(PkgRecordPruner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        return owner.prune(null, this);
    }

}
