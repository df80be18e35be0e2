/*
 * Abstract base Task whose subclasses supply the execute body.
 */
package unnamed;

public abstract class AbstractTask implements Task {
   public abstract void execute();
}
