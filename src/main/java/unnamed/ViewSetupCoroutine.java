package unnamed;

import com.lorsaza.gphone.app2sd.widget.FindApps.FindAppsFrg;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block TypedWrapper's find-apps search launches in the fragment's lifecycle scope (kind 0):
 * it lists the apps whose label or package holds the query (FindAppsFrg.search).
 */
public final class ViewSetupCoroutine implements Function2<Object, Object, Object> {
    public final String query;
    public final FindAppsFrg fragment;
    public final byte kind;

    public ViewSetupCoroutine(String query, FindAppsFrg fragment, Continuation completion, byte kind) {
        this.query = query;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        fragment.search(query);
        return Unit.INSTANCE;
    }
}
