/*
 * Returns one value from the AppGroupsImportWnd fragment, chosen by taskId: ids 0 through 3
 * resolve views through requireView with fixed resource ids, 4 and 5 give the default ViewModel
 * factory and the ViewModelStore, and any other id gives the default creation extras.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd;

public final class ImportViewGetter implements Supplier2 {

	public final AppGroupsImportWnd fragment;

	public final int taskId;

	public ImportViewGetter(AppGroupsImportWnd appGroupsImportWnd, int i) {
		this.taskId = i;
		fragment = appGroupsImportWnd;
	}

	@Override
	public final Object invoke() {
		AppGroupsImportWnd appGroupsImportWnd = this.fragment;
		switch (this.taskId) {
			case 0:
				return appGroupsImportWnd.requireView(2131297637);
			case 1:
				return appGroupsImportWnd.requireView(2131296695);
			case 2:
				return appGroupsImportWnd.requireView(2131297657);
			case 3:
				return appGroupsImportWnd.requireView(2131297392);
			case 4:
				return appGroupsImportWnd.getDefaultViewModelProviderFactory();
			case 5:
				return appGroupsImportWnd.getViewModelStore();
			// Negative ids and ids above 5 also land here, so an out-of-range id returns the
			// extras rather than failing.
			default:
				return appGroupsImportWnd.getDefaultViewModelCreationExtras();
		}
	}
}
