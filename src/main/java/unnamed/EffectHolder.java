package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

/**
 * A remembered disposable effect: the effect runs when it is remembered, and the result it hands
 * back is disposed of when it is forgotten.
 */
public final class EffectHolder implements RememberObserver {
    private static final DisposableEffectScope SCOPE = new DisposableEffectScope();

    public final UnaryFunction effect;
    private DisposableEffectResult onDispose;

    public EffectHolder(UnaryFunction effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (DisposableEffectResult) effect.invoke(SCOPE);
    }

    @Override
    public void onForgotten() {
        DisposableEffectResult result = onDispose;
        if (result != null) {
            result.dispose();
        }
        onDispose = null;
    }

    @Override
    public void onAbandoned() {
    }
}
