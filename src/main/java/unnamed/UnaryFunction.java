package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument; the same contract as Kotlin's Function1, so an instance can be
 * handed to Kotlin code that takes a one-argument lambda.
 */
public interface UnaryFunction extends Function1 {
    @Override
    Object invoke(Object arg);
}
