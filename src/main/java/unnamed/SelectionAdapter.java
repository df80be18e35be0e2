package unnamed;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The content and selection of an app list (the all-apps list, and AppListFragment's move lists):
 * the apps shown (items, and appCache by package), the selected packages, and the callbacks its
 * views report taps to.
 */
public final class SelectionAdapter extends SelectionHolder {
    public final BaseAppsFrg fragment;
    public final AppItemCallbacks callbacks;
    public final ArrayList<AppItem> items = new ArrayList<>();
    public final HashMap<String, AppItem> appCache = new HashMap<>();
    public final HashSet<String> selected = new HashSet<>();

    public SelectionAdapter(BaseAppsFrg fragment, AppItemCallbacks callbacks) {
        this.fragment = fragment;
        this.callbacks = callbacks;
    }

    /**
     * Replaces the shown apps; selected packages no longer shown are dropped.
     */
    public void setItems(List<AppItem> apps) {
        items.clear();
        appCache.clear();
        if (apps != null) {
            for (AppItem app : apps) {
                if (app != null) {
                    items.add(app);
                    appCache.put(app.packageName, app);
                }
            }
        }
        selected.retainAll(appCache.keySet());
        dirty = false;
    }

    public boolean isSelected(String pkg) {
        return selected.contains(pkg);
    }

    /**
     * The selected packages in list order.
     */
    public ArrayList<String> getSelectedPackages() {
        ArrayList<String> result = new ArrayList<>();
        for (AppItem app : items) {
            if (selected.contains(app.packageName)) {
                result.add(app.packageName);
            }
        }
        return result;
    }

    /**
     * Selects every shown app, or none.
     */
    public void selectAll(boolean all) {
        selected.clear();
        if (all) {
            selected.addAll(appCache.keySet());
        }
        android.widget.GridView grid = fragment instanceof ManageAllAppsFrg ? ((ManageAllAppsFrg) fragment).gridView
                : ((com.lorsaza.gphone.app2sd.frg.AppListFragment) fragment).appGrid;
        if (grid != null) {
            grid.invalidateViews();
        }
    }
}
