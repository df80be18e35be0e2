package unnamed;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

/**
 * The archive window's second page: the app list in its list type 7 (the archive window's system
 * apps; ManageAllAppsGridFrg is type 6, its first page).
 */
public final class ArchiveSystemAppsFrg extends ManageAllAppsFrg {
    public ArchiveSystemAppsFrg() {
        // Set in the constructor so the list already has its type when it creates its views.
        this.listMode = 7;
    }
}
