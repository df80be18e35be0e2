package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's Function0) that supplies a value through invoke(). */
public interface Supplier2 extends Function0 {
}
