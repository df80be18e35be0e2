package unnamed;

/**
 * What a RandomProvider hands out once it is ready.
 */
public interface Generator {
}
