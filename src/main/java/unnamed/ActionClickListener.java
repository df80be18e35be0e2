/*
 * Routes a click on the clear-cache window to one of four behaviours chosen by the byte fixed at
 * construction. Id 0 opens the mode dialog, id 1 flips the host's auto-access switch, and id 2
 * picks between clearing at once, opening the mode dialog or showing the protection dialog. Any
 * other id shows the protection dialog. All state it reads lives on the host window and in static
 * preferences.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;

public final class ActionClickListener implements View.OnClickListener {

    public final ClearCacheWnd host;
    public final byte actionId;

    public ActionClickListener(ClearCacheWnd host, byte actionId) {
        this.actionId = actionId;
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                int currentMode = BatchTaskPrefsWnd.currentMode;
                int accessMode = BatchTaskPrefs.getClearCacheMode();
                // DialogLauncher's companion: its showDialogFragment is ModeSettingsDialog's static.
                DialogLauncher companion = DialogLauncher.Companion;
                ClearCacheWnd host = this.host;
                String title = host.getString(2131886263);
                companion.getClass();
                // Request code 0 and the mode just read from BatchTaskPrefs are passed, with false
                // as the last argument.
                ModeSettingsDialog.showDialogFragment(host, 0, accessMode, title, false);
                return;
            case 1:
                this.host.autoAccessSwitch.setChecked(!this.host.autoAccessSwitch.isChecked());
                return;
            case 2:
                int currentMode2 = BatchTaskPrefsWnd.currentMode;
                int accessMode2 = BatchTaskPrefs.getClearCacheMode();
                // When supportsAcs is false, the clear is requested directly whatever the mode is.
                if (!this.host.supportsAcs) {
                    this.host.requestClear();
                    return;
                } else if (accessMode2 == 2) {
                    int clearCacheMode = BatchTaskPrefsWnd.getClearCacheMode();
                    DialogLauncher companion2 = DialogLauncher.Companion;
                    ClearCacheWnd host2 = this.host;
                    String title2 = host2.getString(2131886924);
                    companion2.getClass();
                    ModeSettingsDialog.showDialogFragment(host2, 1, clearCacheMode, title2, true);
                    return;
                } else if (accessMode2 == 0 && ArchivalSupport.isArchivalEnabled() && PlatformUtils.isAdvancedProtectionEnabled(this.host)) {
                    this.host.showProtectionDialog();
                    return;
                } else {
                    this.host.requestClear();
                    return;
                }
            // Any id other than 0, 1 or 2 lands here.
            default:
                this.host.showProtectionDialog();
                return;
        }
    }
}
