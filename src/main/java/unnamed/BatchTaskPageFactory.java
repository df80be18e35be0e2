package unnamed;

import androidx.compose.runtime.Composer;

import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;

import kotlin.Unit;

/**
 * The batch-task settings window's Compose content (AesGcmSivUtil.batchTaskPrefsComposable draws
 * it for the window): the batch-task preference screen, loaded and bound by the settings handler's
 * batch-task mode (NotyPrefHandler mode 0: the done notice, its sound or its channel settings).
 */
public final class BatchTaskPageFactory implements BinaryFunction, PrefScreenHost {
    public final BatchTaskPrefsWnd wnd;
    public final byte type;
    public final NotyPrefHandler prefHandler;

    public BatchTaskPageFactory(BatchTaskPrefsWnd wnd, byte type) {
        this.wnd = wnd;
        this.type = type;
        this.prefHandler = new NotyPrefHandler(wnd, 0);
    }

    @Override
    public PreferenceController getPrefHost() {
        return prefHandler;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeHost.preferenceScreen(prefHandler, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
