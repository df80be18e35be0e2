package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;

import kotlin.jvm.functions.Function0;

/**
 * Reads a BatchArchiveAppsWnd state; kind picks it. Kind 0: the mode flag (archivedKey), false
 * when missing. Kind 1: the calling window (dataKey), null when missing. Kinds 2 and 3: the row
 * summary of an archived app and of one that is not.
 */
public final class BatchArchiveInitializer implements Function0<Object> {
    public final BatchArchiveAppsWnd wnd;
    public final byte kind;

    public BatchArchiveInitializer(BatchArchiveAppsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent = wnd.getIntent();
        switch (kind) {
            case 0:
                return intent != null && intent.getBooleanExtra(BatchArchiveAppsWnd.archivedKey, false);
            case 1:
                return intent != null
                        ? IntentExtras.getParcelable(intent, BatchArchiveAppsWnd.dataKey, ComponentName.class)
                        : null;
            case 2:
                return wnd.getString(R.string.batch_archive_summary_archived);
            default:
                return wnd.getString(R.string.batch_archive_summary_installed);
        }
    }
}
