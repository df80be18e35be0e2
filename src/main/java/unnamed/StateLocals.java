package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** A second composition local that content reads the current key's state registry from; none by default. */
public final class StateLocals {
    public static final ProvidableCompositionLocal localRegistry = CompositionLocalKt.staticCompositionLocalOf(() -> null);
}
