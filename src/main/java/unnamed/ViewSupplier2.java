/*
 * A Function0 that, on each invoke, returns one object from an EditAppsOfGroupsWnd, chosen by the
 * id fixed at construction.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import kotlin.jvm.functions.Function0;
import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

public final class ViewSupplier2 implements Function0 {
    public final EditAppsOfGroupsWnd wnd;
    public final int id;
    public ViewSupplier2(EditAppsOfGroupsWnd editAppsOfGroupsWnd, int id) {
        super();
        this.id = id;
        wnd = editAppsOfGroupsWnd;
    }

    @Override
    public final Object invoke() {
        EditAppsOfGroupsWnd window = wnd;
        return switch (id) {
            case 0 -> window.requireView(R.id.cancel);
            case 1 -> window.requireView(R.id.add);
            case 2 -> window.requireView(R.id.save);
            case 3 -> window.requireView(R.id.ok);
            case 4 -> window.requireView(R.id.notes);
            case 5 -> window.requireView(R.id.allow_selection_title);
            case 6 -> window.getViewModelStore();
            // Any other id, negatives included, yields the default view model creation extras.
            default -> window.getDefaultViewModelCreationExtras();
        };
    }
}
