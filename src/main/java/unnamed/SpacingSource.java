package unnamed;

/**
 * The space an arrangement puts between its items.
 */
public interface SpacingSource {
    float getDefaultFloat();
}
