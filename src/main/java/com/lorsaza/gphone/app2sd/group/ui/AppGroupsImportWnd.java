/*
 * Screen for importing app groups. onCreate inflates the layout and may register extra bottom
 * spacing for the navigation bar. It then sets up the RecyclerView with a GroupsImportAdapter,
 * writes the export source's name into the status text, and subscribes to the view model's groups
 * and status values. The nested ImportViewModel starts its load coroutine on the IO dispatcher
 * when it is constructed, so results can arrive only after these observers are attached.
 * onEventReceived handles the "import_done" tag by showing a message and restarting the app.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.Arrays;

import unnamed.ActivityObserver;
import unnamed.AnalyticsTracker;
import unnamed.ExportDir;
import unnamed.ToastUtils;
import unnamed.AppPrefs;
import unnamed.AppUiUtils;
import unnamed.BaseViewModel;
import unnamed.AdFragmentBase;
import unnamed.ClassRefs;
import unnamed.CoroutineDispatchers;
import unnamed.DbWaitBlock;
import unnamed.DisplayUtils;
import unnamed.EdgeSpacingDecoration;
import unnamed.GeneratedBase;
import unnamed.ImportConstants;
import unnamed.ImportResultHandler;
import unnamed.InfoDialogFragment;
import unnamed.ArrayUtils;
import unnamed.LiveSource;
import unnamed.NavBarGroup;
import unnamed.NavigationBarCheck;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.ObservableValue;
import unnamed.OwnerInitializer;
import unnamed.GroupsImportAdapter;
import unnamed.ProcessUtils;
import unnamed.QueryEventListener;
import unnamed.ThemeUtils;
import unnamed.ViewModelDelegate;

public final class AppGroupsImportWnd extends AdFragmentBase implements QueryEventListener {

    public static final int STABLE = 0;

    /**
     * Held as a delegate, so the ImportViewModel is resolved only when onCreate first calls
     * getValue on it.
     */
    public final ViewModelDelegate viewModel = new ViewModelDelegate(
            ClassRefs.toKClass(ImportViewModel.class),
            new OwnerInitializer(this, (byte) 5),
            new OwnerInitializer(this, (byte) 4),
            new OwnerInitializer(this, (byte) 6)
    );

    /**
     * Each view is looked up lazily on its first getValue, which onCreate only does after
     * setContentView has inflated the layout.
     */
    public final kotlin.Lazy statusText = ArrayUtils.lazyOf(3, new OwnerInitializer(this, (byte) 0));
    public final kotlin.Lazy titleView = ArrayUtils.lazyOf(3, new OwnerInitializer(this, (byte) 1));
    public final kotlin.Lazy toolbarView = ArrayUtils.lazyOf(3, new OwnerInitializer(this, (byte) 2));
    public final kotlin.Lazy recyclerView = ArrayUtils.lazyOf(3, new OwnerInitializer(this, (byte) 3));
    public final kotlin.Lazy adapterLazy = kotlin.LazyKt.lazy(new DbWaitBlock(this, (byte) 6));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before requireView and the lazy view lookups below can find their
        // views.
        setContentView(2131492921);

        NavBarGroup navBarGroup = null;
        // Extra spacing is set up only when the transparent navigation bar is shown. In that case
        // the wrapper and the list are grouped so they can take bottom spacing.
        if (this.ShowTransparentNavigationBar(this.requireView(2131297864), null)) {
            View wrapper = this.requireView(2131296338);
            NavBarItem wrapperItem = new NavBarItem(wrapper, 3, false);
            RecyclerView list = (RecyclerView) this.recyclerView.getValue();
            NavigationBarHelper[] children = {new NavBarItem(list, 3, true)};

            // Looks for a NavBarGroup already in m_oAddExtraSpaces; if one is found, the new group
            // is not added, so this code never adds a second one.
            for (NavigationBarHelper entry : this.m_oAddExtraSpaces) {
                NavBarGroup group = entry instanceof NavBarGroup ? (NavBarGroup) entry : null;
                if (group != null) {
                    navBarGroup = group;
                    break;
                }
            }

            if (navBarGroup == null) {
                this.m_oAddExtraSpaces.add(new NavBarGroup(wrapperItem, Arrays.copyOf(children, 1)));
            }
        }

        this.SetSupportActionBar(2131297866);

        RecyclerView recyclerView = (RecyclerView) this.recyclerView.getValue();
        recyclerView.setHasFixedSize(true);
        // Stays 0 unless a transparent navigation bar is visible at the bottom, in which case it
        // takes the bar's height; bottom padding is added only for a positive value.
        int linearLayoutManagerPrefetchCount = 0;
        if (this.HasVisibleTransparentNavigationBarAtBottom()) {
            linearLayoutManagerPrefetchCount = NavigationBarCheck.getNavigationBarHeight(this);
        }
        if (linearLayoutManagerPrefetchCount > 0) {
            AppUiUtils.addBottomPadding(recyclerView, linearLayoutManagerPrefetchCount);
        }
        LinearLayoutManager layoutManager = new blLinearLayoutManager(0);
        recyclerView.setLayoutManager(layoutManager);

        // Start and end spacing come from the theme's list item padding attributes, with 16dp
        // converted to pixels passed as the default; each result is truncated to whole pixels.
        float listPredItemPaddingDp = DisplayUtils.dpToPx(16.0f);
        int paddingStartPx = (int) ThemeUtils.getThemeDimension(this, android.R.attr.listPreferredItemPaddingStart, listPredItemPaddingDp);
        int paddingEndPx = (int) ThemeUtils.getThemeDimension(this, android.R.attr.listPreferredItemPaddingEnd, listPredItemPaddingDp);
        // The decoration uses the layout manager's own orientation, so the spacing follows
        // whatever axis that manager lays items out on.
        EdgeSpacingDecoration itemDecoration = new EdgeSpacingDecoration(this, layoutManager.getOrientation(), paddingStartPx, paddingEndPx);
        itemDecoration.includeEdge = true;
        recyclerView.addItemDecoration(itemDecoration);
        // noinspection unchecked
        recyclerView.setAdapter(new GroupsImportAdapter(this, new AppGroupsImportPair(this, this)));

        TextView statusTextView = (TextView) this.statusText.getValue();
        String packageName = PrefsWnd.componentKey;
        // If there is no export source, or it has no name, the status text shows a fixed
        // placeholder string instead.
        ExportDir appEntry = AppPrefs.createExportSource(this);
        String name = appEntry != null ? appEntry.getName() : null;
        if (name == null) {
            name = "not exits";
        }
        statusTextView.setText(name);

        // The groups value feeds an ActivityObserver. The status value feeds an
        // ImportResultHandler, which also receives this screen as its listener.
        ViewModelDelegate viewModel = this.viewModel;
        ImportViewModel vm = (ImportViewModel) viewModel.getValue();
        vm.groups.observe(this, new ActivityObserver(this, (byte) 0));
        ImportViewModel vm2 = (ImportViewModel) viewModel.getValue();
        vm2.status.observe(this, new ImportResultHandler(this, this, (byte) 0));
        AnalyticsTracker.trackScreen(this, "/AppGroupsImportWnd");
    }

    @Override
    public final void onQueryChanged(String query) {
    }

    @Override
    public final void onEventReceived(String tag) {
        // Only the "import_done" tag is acted on; any other tag is ignored. The restart is
        // requested right after the message dialog is asked for.
        if ("import_done".equals(tag)) {
            int importDoneCode = ImportConstants.IMPORT_DONE;
            InfoDialogFragment.showMessage(this, null, this.getString(2131886325));
            ProcessUtils.restartApp(this);
        }
    }

    /**
     * Holds the export directories, which start as an empty array rather than null, and the import
     * status, which starts as null.
     */
    public static final class ImportViewModel extends BaseViewModel {

        public final ObservableValue groups = new ObservableValue(new ExportDir[0]);
        public final LiveSource status = new LiveSource(new ObservableValue(null));

        {
            // Runs in the instance initializer, so the background load begins as soon as the view
            // model is constructed, before any screen observes it.
            GeneratedBase.launch(ToastUtils.lifecycleScope(this), CoroutineDispatchers.ioDispatcher, 0, new LoadImportDirsContinuation(this, null), 2);
        }
    }

}
