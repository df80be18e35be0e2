package unnamed;

/**
 * The parse or serialize function that a NamedHandler pairs with its type name.
 */
public interface HandlerGroup {
}
