package unnamed;

/** The object ConstructorFunction makes. */
public final class CreatedObject {
}
