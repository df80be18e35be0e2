/*
 * A sequence that can return another sequence given an int argument.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface Sliceable extends Sequence {
    Sequence slice(int n);
}
