/*
 * A function object whose kind, fixed at construction, selects its action. Kind 0 receives a
 * Transition and launches a UiTaskCoroutine in the setup fragment's lifecycle scope. Any other
 * kind receives a SetupResult and calls onDone only for DONE. It returns Unit in every case.
 */
package unnamed;

import kotlin.Unit;
import android.transition.Transition;

import com.lorsaza.gphone.app2sd.setup.SetupFragment;

public final class TransitionStateHandler implements TransitionAction {
    public final int kind;
    public final SetupFragment fragment;

    public TransitionStateHandler(SetupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object m) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                m = (Transition) m;
                LifecycleScope.launch(fragment, new UiTaskCoroutine(fragment, null, 3));
                break;
            default:
                m = (SetupResult) m;
                // Any other SetupResult value is ignored.
                if (m == SetupResult.DONE) {
                    fragment.onDone();
                }
        }
        return unit;
    }
}
