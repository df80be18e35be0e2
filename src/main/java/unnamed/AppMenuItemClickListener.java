/*
 * Acts on one app package when its menu item is clicked, with the action chosen by a mode fixed at
 * construction. Mode 0 uninstalls the package, through the root uninstaller when that preference
 * is on and otherwise through a registered request. Mode 1 toggles the package's pinned state and
 * refreshes the host. Any other mode opens the app's details screen.
 */
package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;

public final class AppMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final Activity activity;
    public final AppEntry appInfo;
    /**
     * Holds an AppItemHelper for modes 0 and 1 and a View for the details mode; onMenuItemClick
     * casts it to match the type.
     */
    public final Object payload;

    public AppMenuItemClickListener(AppItemHelper helper,
                                    androidx.fragment.app.FragmentActivity activity, AppEntry appInfo, int type) {
        this.type = type;
        this.payload    = helper;
        this.activity        = activity;
        this.appInfo         = appInfo;
    }
    
    /**
     * Always sets mode 2, so a click reaches the default branch, which hands this view to
     * openAppDetails.
     */
    public AppMenuItemClickListener(androidx.fragment.app.FragmentActivity host, AppEntry entry, View view) {
    	this.type = 2;
        this.activity        = host;
        this.appInfo         = entry;
        this.payload    = view;
	}

	@Override
    public final boolean onMenuItemClick(MenuItem item) {
    	switch (type) {
    	case 0:{
    		if (PrefWnd.isRootUninstallerEnabled(activity)) {
    			String packageName = appInfo.packageName;
    			String tag = RootFuncWnd.TAG;
    			// startUninstall takes a list, so the single package is wrapped in a one-element
    			// list.
    			ArrayList<String> packages = new ArrayList<>(1);
    			packages.add(packageName);
                RootFuncWnd.startUninstall(
              ((AppItemHelper) payload).fragmentHost, packages);
            } else {
              RequestRegistry.request(10001, ((AppItemHelper) payload).fragmentHost, appInfo.packageName);
            }
            return true;
    	}
    	case 1:{
    		if (PrefWnd.isPinnedPackage(activity, appInfo.packageName)) {
    	        PrefWnd.removePinnedPackage(activity, appInfo.packageName);
    	    } else {
    	        PrefWnd.addPinnedPackage(activity, appInfo.packageName);
    	    }
    	    ((AppItemHelper)payload).fragmentHost.refreshContent();
    	    return true;
    	}
    	default:
    		AppItemHelper.openAppDetails(activity, appInfo.packageName, false, 0, (View) payload);
    		return true;
    	}
    }
}
