/*
 * Checked exception type that adds no state or behaviour to Exception.
 */
package unnamed;

public final class AdException extends Exception {
}
