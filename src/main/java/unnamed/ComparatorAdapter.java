/*
 * Adapts a Kotlin two-argument lambda to java.util.Comparator: compare invokes the stored function
 * on both objects and narrows its Number result to an int.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final int order;
    public final Lambda comparator;

    public ComparatorAdapter(Lambda function, int i) {
        this.order = i;
        this.comparator = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.order;
        // The lambda must be a Function2 and must return a Number, or compare throws
        // ClassCastException.
        Function2 lambda = (Function2) this.comparator;
        // Each branch makes the same call, so order does not change the result.
        switch (i) {
            case 0:
                return ((Number) lambda.invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) lambda.invoke(obj, obj2)).intValue();
            default:
                return ((Number) lambda.invoke(obj, obj2)).intValue();
        }
    }
}
