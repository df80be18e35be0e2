package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * An R8-merged producer; kind says what it makes. 7: the InputMethodManager of the view of a
 * TypedHolder3 of type 0 (its lazy secondValue). Other kinds' bodies are nowhere in the tree and
 * make nothing.
 */
public final class EntryCallback implements Function0<Object> {
    public final Object target;
    public final byte kind;

    public EntryCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
                View view = (View) ((TypedHolder3) target).firstValue;
                return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            default:
                // The bodies of the other kinds are nowhere in the tree.
                return null;
        }
    }
}
