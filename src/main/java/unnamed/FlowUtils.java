package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

/** LiveData chains of the view models. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** The LiveData that block makes of source's current value, made anew at each new value. */
    public static LiveData createFlow(LiveData source, Function1 block) {
        return Transformations.switchMap(source, block);
    }
}
