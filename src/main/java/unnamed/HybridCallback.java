/*
 * Combines ResponseListener and ErrorReporter and adds no members.
 */
package unnamed;

public interface HybridCallback extends ResponseListener, ErrorReporter {
}
