package unnamed;

/**
 * Common base of the fixed value holders.
 */
public abstract class ta {
}
