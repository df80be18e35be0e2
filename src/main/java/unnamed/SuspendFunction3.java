package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A suspending block of two arguments and its continuation as the third; invoke returns the result
 * or the suspension marker.
 */
public interface SuspendFunction3<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
