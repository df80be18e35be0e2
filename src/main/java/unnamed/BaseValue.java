package unnamed;

/**
 * Supertype of the small value holders such as ColorValue.
 */
public abstract class BaseValue {
}
