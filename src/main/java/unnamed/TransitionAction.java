package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What a setup step runs when its fade transition ends; it gets the transition.
 */
public interface TransitionAction extends Function1 {
}
