package unnamed;

/**
 * The value of a shape property; the empty shape is the property's default.
 */
public final class ShapeValue {
}
