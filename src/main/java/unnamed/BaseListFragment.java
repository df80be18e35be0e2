/*
 * Shows a selectable list of app packages, with the subclass choosing which items appear through
 * shouldInclude and which text shows when the list is empty. The adapter keeps the visible package
 * names, an optional pending list and the current selection, and guards the name arrays with
 * adapter.lock. refreshItems rebuilds the visible names from the package cache, then restores the
 * selection from SelectionStore. The check-all and check-none menu items change the selection,
 * write it back to the store, then rebuild sections and refresh. onCreate must build the adapter
 * first, because every later lifecycle method uses it.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public abstract class BaseListFragment extends BaseFragment2
    implements OptionsProvider {
  /**
   * Created in onCreate; most later callbacks use it without a null check, and only onStart guards
   * against null.
   */
  public SelectableAdapter adapter;
  public RecyclerView mRecyclerV;
  /**
   * Restored from and saved under the "rebuild_list" key; nothing shown here sets it to true.
   */
  public boolean mNeedToRebuild;
  /**
   * Set only between onAttach and onDetach, and null outside that window.
   */
  public SelectionListener mCallbacks;

  /**
   * Stays null until the options menu is first created.
   */
  public SearchViewMenuController actionMenu = null;

  public abstract boolean shouldInclude(AppItem item);

  /**
   * Replaces the whole stored selection with the given set; the menu handlers reach it through
   * adapter.fragment.
   */
  public void applySelection(final StringSet selection) {
    SelectionStore.setSelection(selection);
  }

  public void addFilter(String filter) {
    SelectionStore.setFilter(filter, true);
  }

  public void removeFilter(String filter) {
    SelectionStore.setFilter(filter, false);
  }

  /**
   * refreshItems calls this for each visible package to rebuild the adapter's selection from the
   * store.
   */
  public boolean isRecordSelected(String pkg) {
    return SelectionStore.isSelected(pkg);
  }

  public abstract String getEmptyText();

  @Override
  public final void onPause() {
    super.onPause();
    // The tracker runs only while the fragment is resumed.
    adapter.selectionTracker.stop();
  }

  @Override
  public final void onResume() {
    super.onResume();
    adapter.selectionTracker.start();
  }

  @Override
  public final void onAttach(HostActivity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the host does not implement SelectionListener.
    mCallbacks = (SelectionListener) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mNeedToRebuild = false;
    if (savedInstanceState != null) {
      // Falls back to false when the key is missing from the saved state.
      mNeedToRebuild = savedInstanceState.getBoolean("rebuild_list", false);
    }

    adapter = new SelectableAdapter(this);
    setupList();
  }

  @Override
  public final void onStart() {
    super.onStart();

    if (adapter != null) {
      Random random = RandomSource.RANDOM;
      SizeProvider sizeProvider = AlertBuilder.getInstance().sizeCache;
      // Asks the shared size cache to load every entry, passing this fragment along.
      sizeProvider.loadAll(蘥(), this);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.multi_select_list, container, false);
    FragmentActivity act = 礸();

    mRecyclerV = (RecyclerView) AppUiUtils.findViewByIdOrThrow(v, R.id.listview_l);
    mRecyclerV.setHasFixedSize(true);
    LinearLayoutManager lm = new blLinearLayoutManager(0);
    mRecyclerV.setLayoutManager(lm);

    ListDividerDecoration vd = new ListDividerDecoration(act, lm.蘹);
    vd.drawLastChild = true;
    mRecyclerV.addItemDecoration(vd);
    mRecyclerV.騹(new ListCallbacks(this, (byte) 2));

    final TextView empty = (TextView) AppUiUtils.findViewByIdOrThrow(v, R.id.empty);
    empty.setText(getEmptyText());

    adapter.setEmptyView(empty);
    mRecyclerV.setAdapter(adapter);

    return v;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("rebuild_list", mNeedToRebuild);
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.com_list, menu);
    MenuItem searchItem = menu.findItem(R.id.menu_search);
    TypedWrapper filterFunc = new TypedWrapper(this, (byte) 0xB);
    actionMenu = new SearchViewMenuController(menu, searchItem, filterFunc);
  }

  @Override
  public final void onPrepareOptionsMenu(Menu menu) {
    // The count is checked with <= 0, so zero selected counts as empty; check-all stays enabled,
    // while check-none is enabled only when something is selected.
    final boolean emptySelection = adapter.getSelectedCount() <= 0;

    menu.findItem(R.id.menu_check_all).setEnabled(true);
    menu.findItem(R.id.menu_check_none).setEnabled(!emptySelection);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    SelectableAdapter adapter;
    switch (item.getItemId()) {
      case R.id.menu_check_all:
        adapter = this.adapter;
        // The selection is cleared outside the lock, then refilled inside it, preferring
        // pendingSelection over visiblePackages when it is non-null. For example, with
        // pendingSelection null and visible names {a, b}, the selection becomes {a, b}.
        adapter.selection.clear();
        synchronized (adapter.lock) {
          StringSet allVisible = adapter.selection;
          String[] visible = adapter.pendingSelection;
          if (visible == null) {
            visible = adapter.visiblePackages;
          }
          Collections.addAll(allVisible, visible);
        }
        // The store is updated before the sections are rebuilt, so both hold the same selection.
        adapter.fragment.applySelection(adapter.selection);
        adapter.rebuildSections();
        adapter.refresh();
        return true;
      case R.id.menu_check_none:
        adapter = this.adapter;
        StringSet selection = adapter.selection;
        selection.clear();
        adapter.fragment.applySelection(selection);
        adapter.rebuildSections();
        adapter.refresh();
        return true;
      default:
        return false;
    }
  }

  @Override
  public final void onDestroyView() {
    // The tracker is also stopped in onPause, so it is usually stopped twice before the view is
    // destroyed.
    adapter.selectionTracker.stop();
    super.onDestroyView();
  }

  @Override
  public final void onDetach() {
    mCallbacks = null;
    super.onDetach();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    NavigationBarHelper.attach(this, new NavBarItem(mRecyclerV, 3, true));
  }

  @Override
  public final void refreshItems(boolean fast, boolean fromBg) {
    SelectableAdapter adapter = this.adapter;
    PackageSizeCache listSource = adapter.packageCache;
    // getSorted may return null; the visible list then becomes an empty array instead of null.
    AppItem[] packageArray = listSource.getSorted(false);
    synchronized (adapter.lock) {
      // Clearing the pending list makes check-all use the freshly built visible names.
      adapter.pendingSelection = null;
      if (packageArray == null) {
        adapter.visiblePackages = new String[0];
      } else {
        ArrayList<String> names = new ArrayList<>();
        for (AppItem appItem : packageArray) {
          if (adapter.fragment.shouldInclude(appItem)) {
            names.add(appItem.packageName);
          }
        }
        adapter.visiblePackages = names.toArray(new String[0]);
      }
    }

    // Only visible packages that the store marks as selected are kept. For example, with visible
    // names {a, b, c} and stored names {b, d}, the selection becomes {b}.
    adapter.selection.clear();
    String[] array = adapter.visiblePackages;
    int length = array.length;
    for (int i = 0; i < length; ++i) {
      String key = array[i];
      if (adapter.fragment.isRecordSelected(key)) {
        adapter.selection.add(key);
      }
    }
    adapter.rebuildSections();
    adapter.refresh();
  }
}
