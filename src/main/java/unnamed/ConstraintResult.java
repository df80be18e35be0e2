package unnamed;

/**
 * The outcome of checking a work request's constraints; ConstraintsNotMet carries the reason.
 */
public abstract class ConstraintResult {
}
