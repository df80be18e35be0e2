/*
 * Forwards each execute call unchanged to an ExecutionStack owned by this delegate instance.
 */
package unnamed;

public final class ContentDelegate extends AppUtils {
   public final ExecutionStack executionStack = new ExecutionStack();

   public final void execute(
      Consumer2 consumer, BufferState state, JsBridge bridge, DelegateHolder2 holder
   ) {
      this.executionStack.execute(consumer, state, bridge, holder);
   }
}
