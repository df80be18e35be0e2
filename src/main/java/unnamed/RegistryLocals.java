package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local holding the state registry of the current key; none by default. */
public final class RegistryLocals {
    public static final ProvidableCompositionLocal localRegistry = CompositionLocalKt.staticCompositionLocalOf(() -> null);
}
