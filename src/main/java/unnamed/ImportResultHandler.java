package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

// The window is held nowhere; see kind 1
// import com.lorsaza.gphone.app2sd.ClearCache.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.MoveApps.MoveAppsIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd;

/**
 * Dispatches import-progress results to the appropriate UI handler
 * based on its kind.
 */
public final class ImportResultHandler implements ResultConsumer
{
    public final byte kind;
    public final com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd target;
    public final com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd context;

    // The import windows' common base: the move-apps one is a BaseAdWindow, the others AdFragmentBase.
    public ImportResultHandler(com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd target, com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd context, byte kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onResult(Object type) {
        switch (kind) {
            case 0 -> {
                var wnd = (AppGroupsImportWnd) target;
                Context ctx = (AppGroupsImportWnd) context;
                var status = (com.lorsaza.gphone.app2sd.group.ui.ImportStatus) type;

                if (status == null) {
                    return;
                }

                if (status.importing) {
                    ((ProgressBar) wnd.toolbarView.getValue()).setVisibility(View.VISIBLE);
                } else {
                    ((ProgressBar) wnd.toolbarView.getValue()).setVisibility(View.GONE);
                    if (status.lastImportedDir != null) {
                        DialogHelper.showDialog(wnd, ctx.getString(2131886246),
                                ctx.getString(2131886114), new InfoDialogFragment(), "import_done");
                    } else {
                        var title = ctx.getString(2131886246);
                        var message = AppUtils.getLog();
                        InfoDialogFragment.showMessage(wnd, title,
                                message == null ? "" : message);
                    }
                }
            }
            // Kind 1: nothing constructs it; ClearCacheIgnoredImportWnd and its ImportStatus are held nowhere.
            // case 1 -> {
                // var wnd = (ClearCacheIgnoredImportWnd) target;
                // Context ctx = (ClearCacheIgnoredImportWnd) context;
                // var status = (com.lorsaza.gphone.app2sd.ClearCache.ImportStatus) type;

                // if (status == null) {
                    // return;
                // }

                // if (status.importing) {
                    // ((ProgressBar) wnd.progressBar.getValue()).setVisibility(View.VISIBLE);
                // } else {
                    // ((ProgressBar) wnd.progressBar.getValue()).setVisibility(View.GONE);
                    // if (status.lastImportedDir != null) {
                        // DialogHelper.showDialog(wnd, ctx.getString(2131886246),
                                // ctx.getString(2131886114), new InfoDialogFragment(), "import_done");
                    // } else {
                        // var title = ctx.getString(2131886246);
                        // var message = AppRepository.getErrorMessage();
                        // InfoDialogFragment.showMessage(wnd, title,
                                // message == null ? "" : message);
                    // }
                // }
            // }
            default -> {
                var wnd = (MoveAppsIgnoredImportWnd) target;
                Context ctx = (MoveAppsIgnoredImportWnd) context;
                var status = (com.lorsaza.gphone.app2sd.MoveApps.ImportStatus) type;

                if (status == null) {
                    return;
                }

                if (status.importing) {
                    ((ProgressBar) wnd.progressBar.getValue()).setVisibility(View.VISIBLE);
                } else {
                    ((ProgressBar) wnd.progressBar.getValue()).setVisibility(View.GONE);
                    if (status.lastImportedDir != null) {
                        DialogHelper.showDialog(wnd, ctx.getString(2131886246),
                                ctx.getString(2131886114), new InfoDialogFragment(), "import_done");
                    } else {
                        var title = ctx.getString(2131886246);
                        var message = AppUtils.getLog();
                        InfoDialogFragment.showMessage(wnd, title,
                                message == null ? "" : message);
                    }
                }
            }
        }
    }
}
