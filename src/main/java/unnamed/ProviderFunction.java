/*
 * Builds a value from one input, by a mode fixed at construction and a stored argument. Mode 0
 * ignores the input context: it wraps the stored argument, cast to Context, in a new
 * MeasurementManagerHolder with 0 as its second value. The default mode reads the transition name
 * of the View held as a map entry's value, then returns null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class ProviderFunction extends Lambda implements UnaryFunction {
    public final Object argument;
    public final int arity;

    public ProviderFunction(int index, Object argument) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.arity = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        int mode = this.arity;
        Object argument = this.argument;
        switch (mode) {
            case 0: {
                Context context = (Context) input;
                return new MeasurementManagerHolder((Context) argument, 0);
            }
            case 1: {
                Context context = (Context) input;
                // kinds 1-3: nothing constructs them; ContextHelper, ViewTransitions and findByTransitionName are held nowhere
//                return new ContextHelper((Context) argument, 0);
            }
            case 2: {
                Context context = (Context) input;
//                return new ContextHelper((Context) argument, 1);
            }
            default: {
                // Both casts are unchecked, so an input that is not a Map.Entry, or a stored
                // argument that is not a Collection, throws ClassCastException.
                Map.Entry entry = (Map.Entry) input;
                Iterable iterable = (Collection) argument;
                View view = (View) entry.getValue();
//                WeakHashMap weakHashMap = ViewTransitions.transitionCache;
                String transitionName = view.getTransitionName();
//                return AppListUtils.findByTransitionName(iterable, transitionName);
                return null;
            }
        }
    }
}
