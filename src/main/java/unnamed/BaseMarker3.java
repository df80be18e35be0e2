/*
 * Abstract base with no members of its own that types extend in order to implement
 * ComponentContract.
 */
package unnamed;

public abstract class BaseMarker3 implements ComponentContract {}
