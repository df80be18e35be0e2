/*
 * Declares a single abstract hook that subclasses implement to act on a Target.
 */
package unnamed;

public abstract class Applier {
    abstract public void apply(Target target);
}
