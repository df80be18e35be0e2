package unnamed;

/** The model made when none is given (DefaultModelConstructor makes one through its no-arg constructor). */
public final class DefaultModel {
}
