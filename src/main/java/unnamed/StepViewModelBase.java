package unnamed;

import androidx.lifecycle.SavedStateHandle;

import com.lorsaza.gphone.app2sd.setup.BaseSetupFragment;

/**
 * Base of the setup steps' view models. savedFlag tells a step whether to enter by its
 * transition: true the first time the step is shown, false once it has been (kept in the saved
 * state under BaseSetupFragment.STATE_KEY, so a re-created step does not play it again).
 */
public abstract class StepViewModelBase extends BaseViewModel {
    public static final String[] PROPERTIES = {"savedFlag"};
    public final SavedFlag savedFlag;

    public StepViewModelBase(SavedStateHandle handle) {
        savedFlag = new SavedFlag(handle);
    }

    public static final class SavedFlag {
        private final SavedStateHandle handle;

        SavedFlag(SavedStateHandle handle) {
            this.handle = handle;
        }

        public final Object getValue(Object owner, Object property) {
            Boolean shown = handle.get(BaseSetupFragment.STATE_KEY);
            if (null == shown) {
                handle.set(BaseSetupFragment.STATE_KEY, Boolean.FALSE);
                return Boolean.TRUE;
            }
            return shown;
        }
    }
}
