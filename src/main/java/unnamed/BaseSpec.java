/*
 * Abstract Spec subclass that declares no members of its own.
 */
package unnamed;

public abstract class BaseSpec extends Spec {}
