/*
 * Adds nothing to BaseServiceHelper; it only gives that base a final, concrete subtype.
 */
package unnamed;

public final class ConnectionHelper extends BaseServiceHelper {
}
