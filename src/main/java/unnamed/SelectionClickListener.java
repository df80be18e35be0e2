/*
 * On click, collects the checked items and launches a coroutine on the IO dispatcher in the host's
 * lifecycle scope. The coroutine receives those items together with the type and id arrays, but
 * only when the host's fragment is a FragmentHost.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SelectionClickListener implements View.OnClickListener {
    public final List items;
    public final boolean[] checked;
    public final ActivityHost host;
    public final String[] types;
    public final long[] ids;

    public SelectionClickListener(List list, boolean[] zArr, ActivityHost activityHost, String[] strArr, long[] jArr) {
        this.items = list;
        this.checked = zArr;
        this.host = activityHost;
        this.types = strArr;
        this.ids = jArr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectionSet selection = BdiFactory.create();
        Iterator it = ((Iterable) this.items).iterator();
        int i = 0;
        // items and checked are parallel: the i-th item is kept when checked[i] is true, so
        // checked must be at least as long as items.
        while (it.hasNext()) {
            int i2 = i + 1;
            SelectableItem selectableItem = (SelectableItem) it.next();
            if (this.checked[i]) {
                selection.add(selectableItem);
            }
            i = i2;
        }
        Set selectedItems = selection.build();
        ActivityHost activityHost = this.host;
        androidx.fragment.app.ws hostFragment = activityHost.ス(true);
        // When ス(true) yields anything other than a FragmentHost, the click has no effect.
        if (!(hostFragment instanceof FragmentHost)) {
            return;
        }
        CoroutineBuilders.launch(LifecycleScope.getLifecycleScope(activityHost), Dispatchers2.IO, 0, new BackgroundCoroutine(activityHost, (FragmentHost) hostFragment, this.types, this.ids, selectedItems, null), 2);
    }
}
