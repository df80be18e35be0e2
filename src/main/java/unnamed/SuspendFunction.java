package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspending block taking a receiver and its continuation; invoke returns the result or the
 * suspension marker.
 */
public interface SuspendFunction extends Function2<Object, Object, Object> {
}
