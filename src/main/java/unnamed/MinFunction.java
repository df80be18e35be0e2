/*
 * Function-reference object for ComposeCache.min(int, int), exposed as a two-argument function
 * over boxed numbers.
 */
package unnamed;

public final class MinFunction extends FunctionReferenceBase implements BinaryFunction {
    public static final MinFunction INSTANCE = new MinFunction(2, ComposeCache.class, "min", "min(II)I", 1);

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object arg1, Object arg2) {
        // Both arguments are narrowed with intValue, so a Long or Double is truncated before
        // comparing. For example, arguments 3 and 7 return a boxed 3.
        return Integer.valueOf(Math.min(((Number) arg1).intValue(), ((Number) arg2).intValue()));
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
