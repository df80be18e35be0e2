package unnamed;

/**
 * Has no members of its own; all behaviour comes from FryLoWrapper.
 */
public final class FryLoSubclass extends FryLoWrapper {}
