package unnamed;

import android.content.Context;

/**
 * What an app-list export (AppListExporter) runs for: the context it writes from and the progress
 * dialog it shows while writing (null when none is shown).
 */
public final class ExportTaskHost {
    public Context context;
    public ProgressDialog progressDialog;
}
