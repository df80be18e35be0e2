package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the nodes a composable emits. */
public interface ComposeSupplier extends Function0<Object> {
}
