/*
 * Shows three fixed app groups plus an archive button, and reacts to taps on them. onCreateView
 * inflates the layout, tags each group with its index and fills four parallel per-group view
 * lists. onViewCreated wires the archive button and subscribes to three observable values from
 * lazily obtained view models. A tap on a group uses its index to pick an item from selectedItems
 * and opens the options window for it. A tap on the archive button starts a batch archive of every
 * selected item. onDestroyView empties the per-group lists and refreshes the group view model.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AppGroupsFragment extends CloseButtonFragment implements View.OnClickListener {

    /**
     * Property descriptors passed to each view delegate's getValue; they follow the order of the
     * delegate fields, so index 1 is the progress bar and index 4 the archive button.
     */
    public static final MarkerInterface[] viewProperties = {
            new DelegatedPropertyRef(AppGroupsFragment.class, "m_tvSubTitle", "getM_tvSubTitle()Landroid/widget/TextView;"),
            new DelegatedPropertyRef(AppGroupsFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;"),
            new DelegatedPropertyRef(AppGroupsFragment.class, "m_vGroupDivider", "getM_vGroupDivider()Landroid/view/View;"),
            new DelegatedPropertyRef(AppGroupsFragment.class, "m_tvGroupName", "getM_tvGroupName()Landroid/widget/TextView;"),
            new DelegatedPropertyRef(AppGroupsFragment.class, "m_btnArchiveApps", "getM_btnArchiveApps()Landroid/widget/Button;")};
    public static final Companion Companion = new Companion(4);
    public static final String TAG = AppGroupsFragment.class.getName();

    /**
     * The constructor gives each of these lazies a view model class and three PropertyProducer
     * instances built on this fragment, each with a distinct index.
     */
    public final LazyViewModel eagerFragments;
    public final LazyViewModel groupViewModelLazy;
    public final LazyViewModel repositoryLazy;
    public final ViewDelegate m_tvSubTitle$delegate;
    public final ViewDelegate m_vProgress$delegate;
    public final ViewDelegate m_vGroupDivider$delegate;
    public final ViewDelegate m_tvGroupName$delegate;
    public final ViewDelegate m_btnArchiveApps$delegate;
    /**
     * These four lists hold one entry per group, in group order 0 to 2; onCreateView fills them
     * and onDestroyView empties them.
     */
    public final ArrayList m_arrGroups;
    public final ArrayList m_arrGroupIndicators;
    public final ArrayList m_arrGroupTitles;
    public final ArrayList m_arrSubTitles;
    /**
     * Items are addressed by group index: onClick uses a group's tag as a position in this list,
     * and the archive button acts only while the list is not empty.
     */
    public final ArrayList selectedItems;
    public final LinkedHashMap selectionMap;

    public AppGroupsFragment() {
        super(0);
        this.eagerFragments = new LazyViewModel(ClassReferences.toKClass(AppStatusMonitor.class), new PropertyProducer(this, 0), new PropertyProducer(this, 2), new PropertyProducer(this, 1));
        this.groupViewModelLazy = new LazyViewModel(ClassReferences.toKClass(BackgroundTask.class), new PropertyProducer(this, 3), new PropertyProducer(this, 5), new PropertyProducer(this, 4));
        this.repositoryLazy = new LazyViewModel(ClassReferences.toKClass(PackageRepository.class), new PropertyProducer(this, 6), new PropertyProducer(this, 8), new PropertyProducer(this, 7));
        this.selectedItems = new ArrayList();
        this.selectionMap = new LinkedHashMap();
        this.m_tvSubTitle$delegate = UtilityHelpers.bindView(this, R.id.subtitle);
        this.m_vProgress$delegate = UtilityHelpers.bindView(this, R.id.loading_progress);
        this.m_vGroupDivider$delegate = UtilityHelpers.bindView(this, R.id.group_divider);
        this.m_tvGroupName$delegate = UtilityHelpers.bindView(this, R.id.current_dir);
        this.m_btnArchiveApps$delegate = UtilityHelpers.bindView(this, R.id.button_first);
        this.m_arrGroups = new ArrayList();
        this.m_arrGroupIndicators = new ArrayList();
        this.m_arrSubTitles = new ArrayList();
        this.m_arrGroupTitles = new ArrayList();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // onCreateView appends to these lists, so they must be cleared here; otherwise a recreated
        // view would add three entries after stale ones, and indices 0 to 2 would still point at
        // destroyed views.
        m_arrGroups.clear();
        m_arrGroupIndicators.clear();
        m_arrSubTitles.clear();
        m_arrGroupTitles.clear();
        getGroupViewModel().refresh();
    }

    public final void setLoading(boolean loading, boolean force) {
        ((ProgressBar) this.m_vProgress$delegate.getValue(this, viewProperties[1])).setVisibility((loading || force) ? 0 : 8);
        LifecycleScope.launch(this, new ConditionalRefresh(loading, force, this, null, 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) this.m_btnArchiveApps$delegate.getValue(this, viewProperties[4])).setOnClickListener(this);

        // Each observer is registered with the view's lifecycle owner, and the three callbacks are
        // told apart only by their index 0, 1 or 2.
        LifecycleHost owner = viewLifecycleOwner();
        LazyValue appsLive = ((AppStatusMonitor) this.eagerFragments.getValue()).busy;
        ObserveCallback callback0 = new ObserveCallback(this, 0);
        appsLive.observe(owner, new ObserverWrapper(callback0, 2));

        LazyValue groupsLive = getGroupViewModel().results;
        ObserveCallback callback1 = new ObserveCallback(this, 1);
        groupsLive.observe(owner, new ObserverWrapper(callback1, 2));

        LazyValue optsLive = ((PackageRepository) this.repositoryLazy.getValue()).apps;
        ObserveCallback callback2 = new ObserveCallback(this, 2);
        optsLive.observe(owner, new ObserverWrapper(callback2, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        View view = inflater.inflate(R.layout.app_groups_content, parent, false);
        int[] groupIds = {R.id.apps_group0, R.id.apps_group1, R.id.apps_group2};
        // Group i gets the Integer tag i, so the tags 0, 1 and 2 match each group's position in
        // the four per-group lists filled below.
        for (int i = 0; i < 3; i++) {
            View groupView = ViewUtils.findView(view, groupIds[i]);
            // the group index is read back in onClick
            groupView.setTag(Integer.valueOf(i));
            groupView.setOnClickListener(this);
            ViewGroup groupViewGroup = (ViewGroup) groupView;
            m_arrGroups.add(groupViewGroup);
            m_arrGroupIndicators.add(ViewUtils.findView(groupViewGroup, R.id.bbcode_text));
            m_arrSubTitles.add(ViewUtils.findView(groupViewGroup, R.id.expand_activities_button));
            m_arrGroupTitles.add(ViewUtils.findView(groupViewGroup, R.id.mtrl_picker_header_selection_text));
        }
        return view;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        ViewDelegate viewDelegate = this.m_btnArchiveApps$delegate;
        MarkerInterface[] markerInterfaceArr = viewProperties;
        MarkerInterface markerInterface = markerInterfaceArr[4];
        // The archive button is recognised by its id; any other clicked view is treated as a group
        // and falls through to the tag lookup.
        boolean isButtonArchiveApps = id == ((Button) viewDelegate.getValue(this, markerInterface)).getId();
        ArrayList arrayList = this.selectedItems;
        if (isButtonArchiveApps) {
            if (arrayList.isEmpty() ^ true) {
                ArrayList arrayList2 = new ArrayList();
                // The window is started with a copy, so it gets a snapshot that later changes to
                // selectedItems do not affect.
                CollectionUtils.copyAll(arrayList, arrayList2);
                // initializes BatchArchiveAppsWnd before it is started
                String archiveWndName = BatchArchiveAppsWnd.EXTRA_PACKAGE_NAMES;
                NumberConversions.startBatchArchive(this, arrayList2, true, -1);
                return;
            }
            return;
        }
        Integer num = (Integer) view.getTag();
        // A group click does nothing when the tag is missing or has no matching item; with two
        // selected items, a tap on group 2 is ignored. The indicator view at the same index is
        // passed along with the item.
        if (num != null && num.intValue() < arrayList.size()) {
            // initializes AppOptsWnd before it is started
            String optsWndName = AppOptsWnd.TAG;
            CommonUtils.startAppOptsFromFragment(this, (String) arrayList.get(num.intValue()), 1, (View) m_arrGroupIndicators.get(num.intValue()));
        }
    }

    public final BackgroundTask getGroupViewModel() {
        return (BackgroundTask) this.groupViewModelLazy.getValue();
    }
}
