package unnamed;

/**
 * Type of the value a DialogSpecHolder holds.
 */
public interface DialogSpec {
}
