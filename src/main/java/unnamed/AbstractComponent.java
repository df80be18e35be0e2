package unnamed;

/**
 * Abstract subclass of {@link ComponentBase} that adds no members.
 */
public abstract class AbstractComponent extends ComponentBase {}
