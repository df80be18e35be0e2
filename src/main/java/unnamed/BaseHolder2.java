/*
 * Abstract subtype of BaseTask that adds no members of its own.
 */
package unnamed;

public abstract class BaseHolder2 extends BaseTask {}
