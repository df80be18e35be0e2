/*
 * Gives each key passed to provideState its own StateRegistryImpl, restored from the saved-state
 * map entry for that key. The registry is exposed to the content through two composition locals.
 * It is remembered inside a reusable group keyed by the key, so switching keys yields a separate
 * registry. A disposable effect built from this holder, the key and the registry is attached
 * alongside.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import java.util.Map;

public final class SaveableStateHolderImpl implements SaveableStateHolder {
    public static final StateSaver saver;
    public final TypeCheckAction canBeSaved;
    public StateRegistry parentRegistry;
    public final Map savedStates;
    public final Map registries;

    static {
        SaveCallback saveCallback = new SaveCallback((byte) 22);
        RestoreCallback restoreCallback = new RestoreCallback((byte) 12);
        saver = new StateSaver(saveCallback, restoreCallback, (byte) 18, false);
    }

    /**
     * savedStates is only read when a key's registry is first created; registries starts empty and
     * keeps insertion order.
     */
    public SaveableStateHolderImpl(Map map) {
        this.savedStates = map;
        this.registries = new java.util.LinkedHashMap();
        this.canBeSaved = new TypeCheckAction(this, (byte) 10);
    }

    @Override
    public final void provideState(Object key, ComposeKey content, Composer composer, int changed) {
        composer.startRestartGroup(533563200);
        int dirty;
        // Bits 1-2, 4-5 and 7-8 of changed describe key, content and this. When the caller left
        // them zero, the composer's comparison fills in 4 for changed or 2 for same, and likewise
        // 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // The body is skipped only when all three inputs are reported the same and the composer
        // allows skipping. For example, 2 + 16 + 128 gives 146, while a changed key contributes 4
        // instead of 2, gives 144 and fails the test.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            composer.startReusableGroup(207, key);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition for this key, the key must pass canBeSaved, and the registry is
            // restored from the state saved under the key, which may be null.
            if (remembered == empty) {
                TypeCheckAction typeCheckAction = this.canBeSaved;
                if (!(Boolean) typeCheckAction.invoke(key)) {
                    Errors.throwIllegalArgument("Type of the key " + key + " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                Map map = (Map) this.savedStates.get(key);
                ProvidableCompositionLocal actionFactory = RegistryLocals.localRegistry;
                StateRegistryImpl registry = new StateRegistryImpl(map, typeCheckAction);
                StateRegistryHolder newHolder = new StateRegistryHolder(registry);
                composer.updateRememberedValue(newHolder);
                remembered = newHolder;
            }
            ProvidedValue[] values = new ProvidedValue[2];
            StateRegistryHolder holder = (StateRegistryHolder) remembered;
            values[0] = RegistryLocals.localRegistry.provides(holder);
            values[1] = StateLocals.localRegistry.provides(holder);
            // dirty & 112 forwards only content's change bits.
            CompositionLocalKt.CompositionLocalProvider(values, (c, ch) -> { content.invoke(c, ch); return Unit.INSTANCE; }, composer, dirty & 112);
            boolean invalid = composer.changed(this) | composer.changed(key) | composer.changed(holder);
            Object effect = composer.rememberedValue();
            // The effect is rebuilt when this, the key or the holder changes, and reused
            // otherwise.
            if (invalid || effect == empty) {
                effect = new DisposeEffectLambda(this, key, holder, (byte) 22);
                composer.updateRememberedValue(effect);
            }
            UnaryFunction effectFunction = (UnaryFunction) effect;
            EffectsKt.DisposableEffect(Unit.INSTANCE, effectFunction, composer, 6);
            // Leave reusing mode once the reusable group that started it is closed
            // (the composer's own endReusableGroup does this on its private reusing state and ends the group)
            composer.endReusableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A non-null scope means this call can be rerun on recomposition; the callback repeats it
        // with the same key, content and changed bits.
        if (scope != null) {
            scope.updateScope(new ComposableCallback(this, key, content, changed, (byte) 12));
        }
    }
}
