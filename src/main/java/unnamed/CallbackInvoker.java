/*
 * Turns one incoming value into either a state update or a call on the function held in the state,
 * choosing the branch by a kind byte fixed at construction. Most branches cast the argument to the
 * expected type, store it in the MutableState and return Unit. If the kind does not match the
 * argument's type, the cast throws ClassCastException. Branches 9, 11 and 13 read the state as a
 * callable instead of writing it, and branch 12 ignores its argument.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.util.List;
import kotlin.Unit;

/** Dispatches a one-argument callback to a state holder, selected by {@link #kind}. */
public final class CallbackInvoker implements UnaryFunction {
    public final byte kind;
    public final MutableState state;

    /**
     * Always gives kind 12, the branch that ignores its argument and returns a new wrapper.
     */
    public CallbackInvoker(PrefsWnd prefsWnd, MutableState mutableState) {
        this.kind = 12;
        this.state = mutableState;
    }

    public CallbackInvoker(MutableState mutableState, byte b) {
        this.kind = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (b) {
            case 0:
                mutableState.setValue((Coordinates) obj);
                return unit;
            case 1:
                mutableState.setValue((Coordinates) obj);
                return unit;
            case 2:
                ChoiceValue choice = (ChoiceValue) obj;
                mutableState.setValue(choice.selected ? choice.selectedValue : choice.defaultValue);
                return unit;
            case 3:
                List list = (List) obj;
                // Only this branch allows a null state, and then it does nothing.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unit;
            case 4:
                mutableState.setValue((String) obj);
                return unit;
            case 5:
                Boolean bool = (Boolean) obj;
                // getClass throws NullPointerException on a null argument before anything is
                // stored, and case 7 does the same through booleanValue.
                bool.getClass();
                mutableState.setValue(bool);
                return unit;
            case 6:
                mutableState.setValue((String) obj);
                return unit;
            case 7:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                mutableState.setValue(bool2);
                return unit;
            case 8:
                mutableState.setValue((String) obj);
                return unit;
            case 9:
                // The ClickHandler held in the state runs only when this field of the result
                // equals -1.
                if (((ActivityResult) obj).鑱 == -1) {
                    ((ClickHandler) mutableState.getValue()).invoke();
                }
                return unit;
            case 10:
                mutableState.setValue((Coordinates) obj);
                return unit;
            case 11:
                Float f = (Float) obj;
                f.getClass();
                // Passes the float through the function held in the state and returns the result
                // as a Float instead of Unit.
                return Float.valueOf(((Number) ((UnaryFunction) mutableState.getValue()).invoke(f)).floatValue());
            case 12:
                mutableState.setValue(ValueSource.get());
                return new MetaAppOrderManagerWrapper();
            case 13:
                ((UnaryFunction) mutableState.getValue()).invoke((PackedOffset) obj);
                return unit;
            case 14:
                mutableState.setValue((Coordinates) obj);
                return unit;
            default:
                // Any kind outside 0 to 14 converts local offset 0L to root coordinates and stores
                // the result wrapped in a PackedOffset.
                mutableState.setValue(new PackedOffset(((Coordinates) obj).localToRoot(0L)));
                return unit;
        }
    }
}
