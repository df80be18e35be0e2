/*
 * One function object whose behaviour is chosen by the byte previous. invoke casts its argument to
 * CallbackArg and applies each Position in items to it in list order. Values 0 and 2 use
 * applyPosition, 3 uses applyPositionFull with the extra arguments null and 12, and 1 or any other
 * value uses applyPositionAlt. Every branch returns Life.value.
 */
package unnamed;

import java.util.ArrayList;

public final class ListDispatcher2 implements UnaryFunction {
    /**
     * Picks the branch in invoke. Values outside 0 to 3 fall to the default branch, which acts
     * like case 1.
     */
    public final byte previous;
    /**
     * The list is kept by reference as passed in. invoke reads its size once per call, so the list
     * must not shrink while invoke runs, and every element must be a Position.
     */
    public final ArrayList items;

    public ListDispatcher2(ArrayList list, byte n) {
        this.previous = n;
        this.items = list;
    }

    @Override
    public final Object invoke(Object o) {
        Life unit = Life.value;
        switch (this.previous) {
            case 0: {
                CallbackArg arg = (CallbackArg) o;
                ArrayList pm = items;
                int size = pm.size();
                for (int i = 0; i < size; ++i) {
                    CallbackArg.applyPosition(arg, (Position) pm.get(i), 0, 0);
                }
                return unit;
            }
            case 1: {
                CallbackArg arg = (CallbackArg) o;
                ArrayList m2 = items;
                int size = m2.size();
                for (int i = 0; i < size; ++i) {
                    CallbackArg.applyPositionAlt(arg, (Position) m2.get(i), 0, 0);
                }
                return unit;
            }
            case 2: {
                CallbackArg arg = (CallbackArg) o;
                ArrayList building = items;
                int size5 = building.size();
                for (int i = 0; i < size5; ++i) {
                    CallbackArg.applyPosition(arg, (Position) building.get(i), 0, 0);
                }
                return unit;
            }
            case 3: {
                CallbackArg arg = (CallbackArg) o;
                ArrayList items0 = items;
                int size6 = items0.size();
                for (int i = 0; i < size6; ++i) {
                    CallbackArg.applyPositionFull(arg, (Position) items0.get(i), 0, 0, null, 12);
                }
                return unit;
            }
            default: {
                CallbackArg arg = (CallbackArg) o;
                ArrayList models = items;
                int size1 = models.size();
                for (int n = 0; n < size1; ++n) {
                    CallbackArg.applyPositionAlt(arg, (Position) models.get(n), 0, 0);
                }
                return unit;
            }
        }
    }
}
