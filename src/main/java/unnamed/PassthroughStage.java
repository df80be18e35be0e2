/*
 * Handler stage that applies the event to the action state through ArchivalSupport.applyState and
 * then finishes that state, ignoring the args, view state and callback; DEFAULT is a shared
 * instance.
 */
package unnamed;

public final class PassthroughStage extends BaseHandler {
    public static final PassthroughStage DEFAULT = new PassthroughStage(0, 0, 3);

    @Override // unnamed.BaseHandler
    public final void process(ActionArgs actionArgs, EventInfo eventInfo, ActionState actionState, ViewState viewState, ActionCallback actionCallback) {
        ArchivalSupport.applyState(actionState, eventInfo, 0);
        actionState.finish();
    }

    public PassthroughStage(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
