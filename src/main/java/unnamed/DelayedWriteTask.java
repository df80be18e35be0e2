/*
 * Task that, when called, writes one update made of a slot and an offset through the writer's
 * output.
 */
package unnamed;

import java.io.IOException;

public final class DelayedWriteTask extends NamedTask {
   public final long offset;
   public final int slot;
   public final StreamWriter writer;

   public DelayedWriteTask(String name, StreamWriter writer, int slot, long offset) {
      super(name, true);
      this.writer = writer;
      this.slot = slot;
      this.offset = offset;
   }

   /**
    * An IOException goes to writer.fail rather than out of call, and -1L is returned in every
    * case.
    */
   @Override
   public final long call() {
      StreamWriter streamWriter = this.writer;
      try {
         streamWriter.output.writeUpdate(this.slot, this.offset);
      } catch (IOException e) {
         streamWriter.fail(e);
      }
      return -1L;
   }
}
