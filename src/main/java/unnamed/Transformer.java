/*
 * Function type whose transform takes an input, a dispatcher and a continuation and returns an
 * Object.
 */
package unnamed;

import kotlin.Function;

public interface Transformer extends Function {
    Object transform(TransformInput transformInput, ActionDispatcher2 actionDispatcher2, Continuation3 continuation3);
}
