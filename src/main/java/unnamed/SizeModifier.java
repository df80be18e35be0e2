/*
 * Singleton handler built with (2, 0, 2). Its measure step sets actionInfo's size from the first
 * two arguments of actionStart.
 */
package unnamed;

public final class SizeModifier extends BaseHandler {
    public static final SizeModifier INSTANCE = new SizeModifier(2, 0, 2);

    @Override
    public final void measure(ActionArgs actionStart, EventInfo actionInfo, ActionState actionState,
                              ViewState viewState, ActionCallback startLimit) {
        // The other parameters are unused.
        actionInfo.setSize(actionStart.getArg(0), actionStart.getArg(1));
    }

    public SizeModifier(int x, int y, int width) {
        super(x, y, width);
    }
}
