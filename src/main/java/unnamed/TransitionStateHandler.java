package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.transition.Transition;

import com.lorsaza.gphone.app2sd.setup.SetupFragment;

public final class TransitionStateHandler implements Function1 {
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
                SetupFragmentCompanion companion = SetupFragment.companion;
                LifecycleScope.launch(fragment, new UiTaskCoroutine(fragment, null, 3));
                break;
            default:
                m = (TransitionState) m;
                companion = SetupFragment.companion;
                if (m == TransitionState.DONE) {
                    fragment.onDone();
                }
        }
        return unit;
    }
}
