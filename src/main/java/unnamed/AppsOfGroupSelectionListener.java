/*
 * Relays spinner selections from ShowAppsOfGroupsWnd into an AppsOfGroupsCoroutine launched on the
 * window's lifecycle scope, passing the selected position together with a kind code that depends
 * on variant. Clearing the selection launches nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;

public final class AppsOfGroupSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Picks the kind code sent with each selection: 0 sends 3, and any other value sends 21.
     */
    public final int variant;
    public final ShowAppsOfGroupsWnd owner;

    public AppsOfGroupSelectionListener(ShowAppsOfGroupsWnd wnd, int i) {
        this.variant = i;
        this.owner = wnd;
    }

    private final void onNothingSelectedDefault(AdapterView adapterView) {}

    private final void onNothingSelectedFirst(AdapterView adapterView) {}

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.variant) {
            case 0:
                ShowAppsOfGroupsWnd show_apps_of_groups_wnd = this.owner;
                // Variant 0 runs AppsOfGroupsCoroutine; any other value runs
                // its kind 21 (the sort pick).
                CoroutineBuilders.launch(LifecycleScope.getLifecycleScope(show_apps_of_groups_wnd), null, 0, new AppsOfGroupsCoroutine(i, 3, null, show_apps_of_groups_wnd), 3);
                return;
            default:
                ShowAppsOfGroupsWnd show_apps_of_groups_wnd2 = this.owner;
                // This is the same launch as variant 0 with kind 21; the position is passed
                // unchanged, so picking the third entry sends 2.
                CoroutineBuilders.launch(LifecycleScope.getLifecycleScope(show_apps_of_groups_wnd2), null, 0, new AppsOfGroupsCoroutine(i, 21, null, show_apps_of_groups_wnd2), 3);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // The switch has no cases, so neither variant launches work when the selection is cleared.
        switch (this.variant) {
        }
    }
}
