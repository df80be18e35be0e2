/*
 * One Function1 serves several observers of AppCacheGroupsFragment, and kind selects the branch:
 * kinds 0 and 1 receive Boolean values, kind 2 a list of SelectableItem groups, and any other kind
 * a Long id. Every branch except the null-list case reloads the fragment's ignored-app count. Kind
 * 2 and the default branch also move the group spinner to the position of the relevant id. Each
 * branch returns Unit.
 */
package unnamed;

import android.widget.ArrayAdapter;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DashboardCallback implements Function1 {
    public final int kind;
    public final AppCacheGroupsFragment owner;

    public DashboardCallback(AppCacheGroupsFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppCacheGroupsFragment fragment = this.owner;
        switch (i) {
            case 0:
                Boolean it = (Boolean) obj;
                AppDbUpdateHelper appDbUpdateHelper = AppCacheGroupsFragment.constantHolder;
                fragment.loadIgnoredAppCount();
                return unit;
            case 1:
                Boolean isIgnored = (Boolean) obj;
                AppDbUpdateHelper appDbUpdateHelper2 = AppCacheGroupsFragment.constantHolder;
                fragment.loadIgnoredAppCount();
                // Apps are reloaded only when the value is false and the view model's ignoredFlag
                // is clear.
                if (!isIgnored.booleanValue() && !fragment.getIgnoredViewModel().ignoredFlag.get()) {
                    fragment.getIgnoredViewModel().reloadApps();
                }
                return unit;
            case 2:
                List list = (List) obj;
                // A null list changes nothing and skips the count reload.
                if (list != null) {
                    ArrayAdapter arrayAdapter = (ArrayAdapter) fragment.dashboardLazy.getValue();
                    arrayAdapter.clear();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        // The adapter is refilled with labels in list order, so adapter positions
                        // match list indexes.
                        arrayAdapter.add(((SelectableItem) it2.next()).label);
                    }
                    arrayAdapter.notifyDataSetChanged();
                    int selectedItemPosition = fragment.getGroupSpinner().getSelectedItemPosition();
                    AppCacheGroupsFragment.DashboardViewModel dashboardViewModel = fragment.getDashboardViewModel();
                    long longValue = ((Number) dashboardViewModel.lastCacheTime.get()).longValue();
                    Iterator it3 = list.iterator();
                    // Checks whether the saved id still names a group in the list; if none
                    // matches, -1 is stored under "lcgi" in the "dashboard" store and in the view
                    // model.
                    while (true) {
                        if (!it3.hasNext()) {
                            // The saved id is no longer in the list: store and use -1 instead.
                            ScopedStore store = CustomTabsLaunchData.openStore(
                                    (StoreProvider) dashboardViewModel.storeProvider.getValue(), "dashboard");
                            PreferenceWriter writer = new PreferenceWriter(store);
                            writer.putLong(-1L, "lcgi");
                            writer.apply();
                            dashboardViewModel.lastCacheTime.set(-1L);
                            longValue = -1L;
                            break;
                        }
                        if (((SelectableItem) it3.next()).id == longValue) {
                            break;
                        }
                    }
                    int selection = 0;
                    int position;
                    Iterator it4 = list.iterator();
                    // Finds the list index of the id: with ids [5, 9] and saved id 9 the position
                    // is 1. After a reset to -1, the position stays -1 unless some item has id -1.
                    while (true) {
                        if (!it4.hasNext()) {
                            position = -1;
                            break;
                        }
                        Object next = it4.next();
                        int i2 = selection + 1;
                        if (longValue == ((SelectableItem) next).id) {
                            position = selection;
                            break;
                        }
                        selection = i2;
                    }
                    // The spinner is moved only when its current position differs.
                    if (position != selectedItemPosition) {
                        fragment.getGroupSpinner().setSelection(position);
                    }
                    fragment.loadIgnoredAppCount();
                    return unit;
                }
                AppDbUpdateHelper appDbUpdateHelper4 = AppCacheGroupsFragment.constantHolder;
                return unit;
            default:
                Long lastCacheCheckTime = (Long) obj;
                AppDbUpdateHelper appDbUpdateHelper3 = AppCacheGroupsFragment.constantHolder;
                // The view model maps the received id to a spinner position.
                int positionForId = fragment.getIgnoredViewModel().getPositionForId(lastCacheCheckTime);
                if (fragment.getGroupSpinner().getSelectedItemPosition() != positionForId) {
                    fragment.getGroupSpinner().setSelection(positionForId);
                }
                fragment.loadIgnoredAppCount();
                return unit;
        }
    }
}
