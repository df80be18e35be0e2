package unnamed;

/**
 * Maps one value to another: Guava's Function, so an instance can be handed to the futures
 * helpers that take one.
 */
public interface ValueMapper extends com.google.common.base.Function {
}
