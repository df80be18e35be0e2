package unnamed;

/**
 * Base Task whose work subclasses supply through execute.
 */
public abstract class AbstractTask implements Task {
   public abstract void execute();

   // Running the task does its work.
   @Override
   public void run() {
      execute();
   }
}
