/*
 * Handles three kinds of callback for a FindAppsFrg, chosen by the mode fixed at construction.
 * Mode 0 shows or hides the progress bar from a Boolean. Mode 1 replaces the adapter's items with
 * a diff-driven update and toggles the list and empty views. Any other mode ignores its argument
 * and launches a coroutine on the IO dispatcher in the fragment's lifecycle scope.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.lorsaza.gphone.app2sd.widget.FindApps.FindAppsFrg;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FindAppsFrgHandler implements Function1 {
    public final int mode;
    public final FindAppsFrg frg;

    public FindAppsFrgHandler(FindAppsFrg frg, int mode) {
        this.mode = mode;
        this.frg = frg;
    }

    @Override
    public final Object invoke(Object p) {
        int i = this.mode;
        AppListAdapter appListAdapter = null;
        Unit unit = Unit.INSTANCE;
        FindAppsFrg frg = this.frg;
        switch (i) {
            case 0:
                ((ProgressBar)frg.vProgress.getView(frg, FindAppsFrg.mDelegatedProperties[1]))
                        .setVisibility((((Boolean)p).booleanValue() ? View.VISIBLE : View.INVISIBLE));
                return unit;
            case 1:
                ViewDelegate viewDelegate = frg.vEmpty;
                List list = (List)p;
                AppListAdapter appListAdapter2 = frg.contextHolder;
                if (appListAdapter2 != null) {
                    appListAdapter = appListAdapter2;
                }
                ArrayList mItems;
                // The diff compares the current items with the new list before they are replaced,
                // so it reflects the actual change.
                DiffResult diffResult =
                        UiUtils.computeDiff(new ListDiffCallback(mItems = appListAdapter.items, list, 1));

                // Items are swapped only after the diff is computed, then the diff's updates are
                // dispatched to the adapter.
                mItems.clear();
                mItems.addAll(list);
                diffResult.dispatchUpdatesTo(appListAdapter);

                // A non-empty list shows the list, hides the empty view and scrolls to the top; an
                // empty list hides the list and shows the empty view.
                if (!list.isEmpty()) {
                    frg.getRvList().setVisibility(View.VISIBLE);
                    ((View)viewDelegate.getView(
                            frg, FindAppsFrg.mDelegatedProperties[3])).setVisibility(View.GONE);
                    frg.getRvList().scrollToPosition(0);
                } else {
                    frg.getRvList().setVisibility(View.INVISIBLE);
                    ((View)viewDelegate.getView(frg, FindAppsFrg.mDelegatedProperties[3])).setVisibility(View.VISIBLE);
                }
                return unit;
            default:
                BuildersKt.launch(LifecycleScope.getLifecycleScope(frg), Dispatchers2.IO, 0, new CoroutineLambdaWrapper(frg, null, 11), 2);
                return unit;
        }
    }
}
