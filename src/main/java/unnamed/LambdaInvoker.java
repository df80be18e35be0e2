/*
 * Function that takes a SQLiteConnection and forwards it, with the stored ResumeToken, to one of
 * the owner's two stages chosen by kind.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class LambdaInvoker implements Function1 {
    public final int kind;
    public final StageOwner owner;
    public final ResumeToken continuation;

    public LambdaInvoker(StageOwner owner, ResumeToken continuation,
                         int kind) {
        this.kind = kind;
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        ResumeToken continuation = this.continuation;
        StageOwner owner = this.owner;
        SQLiteConnection db = (SQLiteConnection) o;
        // kind 0 selects leftStage, and any other value, not only 1, selects rightStage. The
        // argument must be a SQLiteConnection, or the cast above throws.
        if (kind != 0) {
            return owner.rightStage.process(db, continuation);
        } else {
            return owner.leftStage.process(db, continuation);
        }
    }
}
