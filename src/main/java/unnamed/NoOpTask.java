/*
 * Handler that ignores its inputs and only finishes the action state; DEFAULT is a shared instance
 * built with 0, 0, 3.
 */
package unnamed;

public final class NoOpTask extends BaseHandler {
   public static final NoOpTask DEFAULT = new NoOpTask(0, 0, 3);

   @Override
   public final void handle(ActionArgs args, EventInfo event, ActionState state, ViewState view, ActionCallback callback) {
      state.finish();
   }

   public NoOpTask(int first, int second, int third) {
      super(first, second, third);
   }
}
