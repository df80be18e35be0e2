package unnamed;

/** The model made when none is given (ConstructorFunction2 makes one through its no-arg constructor). */
public final class DefaultModel {
}
