/*
 * Base for pages that list installed apps with a checkbox each, where subclasses decide which apps
 * appear and where the checked state is stored. The adapter pulls the sorted app list from the
 * cache manager, filters it through isAppVisible and mirrors the subclass selection into its own
 * set. It then reports the selected and total counts to the host's updateTitle. Reloads happen
 * whenever the pager changes the page's menu visibility, and on onStart if a rebuild was flagged.
 * Checkbox changes go straight to the subclass hooks, while select-all and deselect-all replace
 * the whole selection at once.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.base.MyBasePagerFrg;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import unnamed.AppFilterListener;
import unnamed.AppInfo;
// The other version's icon loader is the tree's icon cache (ImageLoader); its app object is the tree's AppEntry.
import unnamed.AppRepository;
//import unnamed.IconLoader;
import unnamed.AppCacheManager;
import unnamed.AppEntry;
import unnamed.AppIconCache;
import unnamed.ImageLoader;
import unnamed.MainApplication;
import unnamed.Listener;
import unnamed.ListAdapterBase;
import unnamed.ListSupport;
import unnamed.MyApp;
import com.lorsaza.gphone.app2sd.R;
import unnamed.ViewUtils;

/**
 * Base for tabs that list apps with checkboxes. Subclasses hold the real selection through the
 * abstract hooks. The host activity must implement AppFilterListener.
 */
public abstract class CheckableAppsFrg extends MyBasePagerFrg implements AppRepository.AppRepositoryListener {
    /**
     * Holds one row's views; the info line is hidden for every row.
     */
    static final class CheckableAppViewHolder extends ListSupport.ListViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView infoView;
        private CheckBox checkBox;
        private View checkContainer;

        CheckableAppViewHolder(View view) {
            super(view);
            iconView = (ImageView) ViewUtils.findView(view, R.id.icon);
            nameView = (TextView) ViewUtils.findView(view, R.id.name);
            infoView = (TextView) ViewUtils.findView(view, R.id.info);
            checkBox = (CheckBox) ViewUtils.findView(view, R.id.selected);
            checkContainer = ViewUtils.findView(view, R.id.selected_container);
            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter over an array of package names plus a set of the checked ones; each row reads its
     * app's label from the cache manager by package name when it is bound.
     */
    static final class CheckableAppsAdapter extends ListAdapterBase implements CompoundButton.OnCheckedChangeListener {
        CheckableAppsFrg owner;
        private LayoutInflater inflater;
        private PackageManager packageManager;
        private AppCacheManager repository;
        private String[] packages;
        private Set<String> selected;
        ImageLoader iconLoader;

        /**
         * Built in the owner's onCreate, when it is attached, so requireContext succeeds; it
         * starts with no packages and no selection, and the icon loader shows no_icon until an
         * icon is loaded.
         */
        CheckableAppsAdapter(CheckableAppsFrg owner) {
            this.owner = owner;
            Context context = owner.requireContext();
            inflater = LayoutInflater.from(context);
            packageManager = context.getPackageManager();
            repository = MainApplication.getInstance().cacheManager;
            packages = new String[0];
            selected = new ArraySet<String>();

            iconLoader = new AppIconCache(owner);
            iconLoader.placeholderBitmap = android.graphics.BitmapFactory.decodeResource(context.getResources(), R.drawable.no_icon);
            updateCountLabel();
        }

        final void reload() {
            // Once the fragment runs onDestroy, owner is null and reload does nothing.
            if (owner == null || selected == null) {
                return;
            }
            AppEntry[] mAllApps = repository.getSortedApps(false);
            if (mAllApps == null) {
                // Resetting packages keeps positions from pointing into stale data; the load
                // callback's reload returns early if the fragment was destroyed in the meantime.
                packages = new String[0];
                // The repository is read in once (the other version's main list did it): the shown
                // page reloads when the installed apps are in, the others when they are shown.
                if (repository.isDirty && owner.isMenuVisible()) {
                    repository.startLoad(owner.requireContext(), (loaded, needsSizes) -> reload());
                }
            } else {
                // Keeps the repository's sort order and drops the apps the subclass hides.
                ArrayList<String> visibles = new ArrayList<>();
                for (AppEntry ai : mAllApps) {
                    if (owner.isAppVisible(ai)) {
                        visibles.add(ai.packageName);
                    }
                }
                packages = visibles.toArray(new String[visibles.size()]);
            }

            // The set is rebuilt from the subclass on each reload, so changes to the stored
            // selection made elsewhere show up, and apps not in the list never count as selected.
            selected.clear();
            for (String pkg : packages) {
                if (owner.isSelected(pkg)) {
                    selected.add(pkg);
                }
            }

            updateCountLabel();
            notifyDataSetChanged();
        }

        /**
         * Selects exactly the listed apps, so under a filter only the visible ones, and hands the
         * whole set to setSelectedApps in one call rather than one selectApp per package.
         */
        final void selectAll() {
            if (owner == null) {
                return;
            }
            selected.clear();
            Collections.addAll(selected, packages);
            owner.setSelectedApps(selected);
            updateCountLabel();
            notifyDataSetChanged();
        }

        /**
         * Passes an empty set to setSelectedApps; what that clears in storage is up to the
         * subclass.
         */
        final void deselectAll() {
            if (owner == null) {
                return;
            }
            selected.clear();
            owner.setSelectedApps(selected);
            updateCountLabel();
            notifyDataSetChanged();
        }

        @Override
        public final int getItemCount() {
            return packages.length;
        }

        @Override
        public final ListSupport.ListViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = inflater.inflate(R.layout.checkable_apps_list_item, parent, false);
            return new CheckableAppViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(ListSupport.ListViewHolder holder, int position) {
            CheckableAppViewHolder smallHolder = (CheckableAppViewHolder) holder;
            AppEntry ai = repository.getApp(packages[position]);
            // If the cache no longer has the app, or the app has no package name, the row is not
            // filled in.
            if (ai == null) {
                return;
            }
            String packageName = ai.packageName;
            if (packageName == null) {
                return;
            }
            iconLoader.loadImage(packageName, smallHolder.iconView, packageManager);
            smallHolder.nameView.setText(ai.displayLabel);
            smallHolder.checkContainer.setOnClickListener(this);
            // The listener is detached before setChecked, so setting a recycled box to this row's
            // state does not fire onCheckedChanged and change the selection of the package in the
            // old tag.
            smallHolder.checkBox.setOnCheckedChangeListener(null);
            smallHolder.checkBox.setChecked(selected.contains(packageName));
            // The tag carries the package name that onCheckedChanged reads back.
            smallHolder.checkBox.setTag(packageName);
            smallHolder.checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public final void onClick(View v) {
            // A tap anywhere on the container toggles the box, which must be the container's first
            // child; the toggle then passes through onCheckedChanged just like a direct tap.
            if (v.getId() == R.id.selected_container) {
                ViewGroup checkContainer = (ViewGroup) v;
                CheckBox selected = (CheckBox) checkContainer.getChildAt(0);
                selected.setChecked(!selected.isChecked());
            } else {
                super.onClick(v);
            }
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (owner == null) {
                return;
            }
            String pkg = (String) buttonView.getTag();
            if (pkg == null) {
                return;
            }
            // Each change is written through to the subclass at once, one package at a time, and
            // also kept in the local set for the count.
            if (isChecked) {
                owner.selectApp(pkg);
                selected.add(pkg);
            } else {
                owner.deselectApp(pkg);
                selected.remove(pkg);
            }

            updateCountLabel();
        }

        private void updateCountLabel() {
            // Nothing is sent while there is no owner or listener, or while 鱍.鐼() is false.
            // was the obfuscated 鱍.鐼(): the page whose menu the pager shows, the current one
            if (owner == null || owner.listener == null || !owner.isMenuVisible()) {
                return;
            }
            // For example, 3 checked out of 20 listed apps sends updateTitle(3, 20).
            owner.listener.updateTitle(selected.size(), packages.length);
        }
    }

    public interface SelectionCountListener extends Listener {
        void onSelectionChanged(int selected, int total);
    }
    private CheckableAppsAdapter adapter;
    private AppFilterListener listener;
    /**
     * Set by markRebuildNeeded, consumed in onStart, and kept across recreation through the saved
     * state.
     */
    private boolean rebuildList;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    CheckableAppsFrg() {
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // An activity that does not implement AppFilterListener fails here with
        // ClassCastException.
        listener = (AppFilterListener) ctx;
    }

    @Override
    public void onDetach() {
        // Cleared so that count updates stop once the activity is gone.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A flag saved before recreation is restored, so a rebuild that was asked for earlier
        // still happens on the next onStart.
        rebuildList = false;
        if (savedInstanceState != null) {
            rebuildList = savedInstanceState.getBoolean("rebuild_list", rebuildList);
        }

        adapter = new CheckableAppsAdapter(this);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkable_apps_frg, container, false);
        FragmentActivity act = getActivity();
        RecyclerView list = (RecyclerView) ViewUtils.findView(view, R.id.list);
        // Changes to the rows do not resize the list itself, so the RecyclerView can skip a full
        // layout on each update.
        list.setHasFixedSize(true);
        blLinearLayoutManager linearLayoutMgr = new blLinearLayoutManager();
        list.setLayoutManager(linearLayoutMgr);
        ListSupport.ListDividerDecoration divider = new ListSupport.ListDividerDecoration(
                act, linearLayoutMgr.getOrientation());
        divider.showDividers = true;
        list.addItemDecoration(divider);
        // Icon requests pause while the list scrolls or flings and resume once it comes to rest,
        // so decoding does not compete with scrolling.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.iconLoader.resumeRequests();
                } else {
                    adapter.iconLoader.pauseRequests();
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        TextView emptyView = (TextView) ViewUtils.findView(view, R.id.empty);
        emptyView.setText(getEmptyText());
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity act = getActivity();
        // Registers with the app repository, tied to the activity, so the repository can reach
        // this page's listener methods such as markRebuildNeeded.
        MyApp.getInstance().appRepository.registerListener(act, this);
    }

    @Override
    public void onDestroy() {
        // Clearing owner makes the adapter's reload, select, check and count calls return early,
        // including a load callback that finishes after destruction.
        adapter.owner = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("rebuild_list", rebuildList);
    }

    @Override
    public void onPause() {
        // Icon loading is held back from onPause until onResume (setRunning's argument means paused).
        adapter.iconLoader.setRunning(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.iconLoader.setRunning(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.checkable_apps_frg, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both bulk items are disabled while the list has no rows.
        boolean isEmpty = adapter.getItemCount() <= 0;
        menu.findItem(R.id.menu_select_all).setEnabled(!isEmpty);
        menu.findItem(R.id.menu_unselect_all).setEnabled(!isEmpty);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_select_all) {
            adapter.selectAll();
            return true;
        } else if (id == R.id.menu_unselect_all) {
            adapter.deselectAll();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // androidx Fragment has no onMenuVisibilityChanged: the pager's setMenuVisibility calls it.
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The pager may set it before onCreate has made the adapter.
        if (adapter != null) {
            onMenuVisibilityChanged(menuVisible);
        }
    }

//    @Override
    public void onMenuVisibilityChanged(boolean visible) {
        // Every visibility change reloads, both when the page becomes current and when it is left.
        adapter.reload();
    }

    /**
     * Hooks each subclass fills in: select, test and deselect for a single package, the empty-list
     * text, a replace of the whole selection, and the filter for listed apps.
     */
    protected abstract void selectApp(String packageName);
    protected abstract boolean isSelected(String packageName);
    protected abstract void deselectApp(String packageName);
    protected abstract String getEmptyText();
    protected abstract void setSelectedApps(Collection<String> selected);
    protected abstract boolean isAppVisible(AppEntry app);
    /**
     * The rebuild is deferred until the next onStart call.
     */
    @Override
    public void markRebuildNeeded() {
        rebuildList = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards the case where onStart runs before the adapter has been created.
        if (adapter == null) {
            return;
        }
        if (rebuildList) {
            adapter.reload();
            rebuildList = false;
        }
        // The count is re-sent on every onStart call, even when no rebuild happened.
        adapter.updateCountLabel();
    }
}
