package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs MiscUtils.emitEmptyNode again for its restart scope, with the same changed flags plus the
 * forced bit (1).
 */
public final class RecomposeBlock implements Function2<Composer, Integer, Unit> {
    public final int changed;

    public RecomposeBlock(int changed) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MiscUtils.emitEmptyNode(composer, changed | 1);
        return Unit.INSTANCE;
    }
}
