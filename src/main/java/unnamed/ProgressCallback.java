package unnamed;

/**
 * Receives progress reports.
 */
public interface ProgressCallback {
}
