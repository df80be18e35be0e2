package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

/**
 * Kind 22: while content under a key is shown its saved state is taken out of the holder's map;
 * when it leaves, its registry's state is put back under the key.
 */
public final class DisposeEffectLambda implements UnaryFunction {
    public final Object owner;
    public final Object key;
    public final Object holder;
    public final byte kind;

    public DisposeEffectLambda(Object owner, Object key, Object holder, byte kind) {
        this.owner = owner;
        this.key = key;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        SaveableStateHolderImpl renderer = (SaveableStateHolderImpl) owner;
        StateRegistryHolder registryHolder = (StateRegistryHolder) holder;
        renderer.savedStates.remove(key);
        return (DisposableEffectResult) () -> {
            java.util.Map saved = registryHolder.registry.performSave();
            if (saved != null && !saved.isEmpty()) {
                renderer.savedStates.put(key, saved);
            } else {
                renderer.savedStates.remove(key);
            }
        };
    }
}
