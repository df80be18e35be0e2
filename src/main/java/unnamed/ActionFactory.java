package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * A composition local with the factory of its default value. Kind 0 is read through the snapshot
 * (a newly provided value recomposes only its readers), kind 1 is static (a new value recomposes
 * the whole provided content).
 */
public final class ActionFactory {
    public final ProvidableCompositionLocal local;
    public final byte kind;

    public ActionFactory(Function0 defaultFactory, byte kind) {
        this.kind = kind;
        this.local = kind == 0
                ? CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory)
                : CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /** The value to provide for this local to the content below. */
    public ProvidedValue provide(Object value) {
        return local.provides(value);
    }
}
