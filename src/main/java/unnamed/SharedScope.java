package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The scope of a shared-element transition: elements marked with the same key on the old and the
 * new screen are drawn as one element moving between the two places.
 */
public class SharedScope {

    /** The app-wide coroutine scope, under the name the app's sync bodies use. */
    public static final kotlinx.coroutines.CoroutineScope instance = AppScope.scope;

    /** modifier element that marks its node as the shared element of state in this scope. */
    public static ElementModifier sharedElement(SharedScope scope, SharedState state, VisibilityScope visibilityScope, CoreKeys.BoundsTransform boundsTransform) {
        return new SharedElement(scope, state, visibilityScope, boundsTransform);
    }

    /** The state of the shared element of key, remembered while key stays the same. */
    public static SharedState rememberSharedState(Object key, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SlotMarker.EMPTY) {
            remembered = new SharedState(key);
            composer.updateRememberedValue(remembered);
        }
        return (SharedState) remembered;
    }

    /** The key that pairs the elements of one shared transition. */
    public static final class SharedState {
        public final Object key;

        public SharedState(Object key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "SharedState(key=" + key + ')';
        }
    }

    /** The modifier element of one shared element. */
    public static final class SharedElement implements ElementModifier {
        public final SharedScope scope;
        public final SharedState state;
        public final VisibilityScope visibilityScope;
        public final CoreKeys.BoundsTransform boundsTransform;

        public SharedElement(SharedScope scope, SharedState state, VisibilityScope visibilityScope, CoreKeys.BoundsTransform boundsTransform) {
            this.scope = scope;
            this.state = state;
            this.visibilityScope = visibilityScope;
            this.boundsTransform = boundsTransform;
        }
    }
}
