package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (for example a composable body taking the composer and the change
 * flags, or a coroutine body taking its receiver and continuation).
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
