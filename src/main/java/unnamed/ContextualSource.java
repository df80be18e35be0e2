/*
 * Declares no members beyond those inherited from MutableList.
 */
package unnamed;

public interface ContextualSource extends MutableList {
}
