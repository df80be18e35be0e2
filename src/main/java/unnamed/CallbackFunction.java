package unnamed;

/**
 * A one-argument callback; an OptionalFunctionHolder keeps it as its function.
 */
public interface CallbackFunction extends UnaryFunction {
}
