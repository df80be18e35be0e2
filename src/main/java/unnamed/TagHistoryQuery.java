package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Reads the recorded history of the work with a tag, for the diagnostics report: kind 1 the
 * enqueue times (a JSONArray of longs), kind 0 the run start and end times (a Pair2 of two lists
 * aligned by index).
 */
public final class TagHistoryQuery implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String tag;
    public final int kind;

    public TagHistoryQuery(String tag, int kind, Continuation<?> completion) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        // the per-tag history store these read is held nowhere in the tree: no history is recorded
        if (kind == 1) {
            return new JSONArray();
        }
        return new Pair2(new ArrayList(), new ArrayList());
    }
}
