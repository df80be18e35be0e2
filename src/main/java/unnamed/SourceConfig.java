package unnamed;

/**
 * The configuration a source is made with; its callers only pass it on.
 */
public interface SourceConfig {
}
