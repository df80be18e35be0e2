package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * AsyncLoader's load block (kind 12): whether its loader is ready for a load, that is, no load
 * of it is running (tryStart would claim the run).
 */
public final class LoadBlock implements Function0<Boolean> {
    public final AsyncLoader loader;
    public final byte kind;

    public LoadBlock(AsyncLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke() {
        return !loader.isRunning.get();
    }
}
