/*
 * Shows three app group slots, a group spinner and a freeze button. onCreateView inflates the
 * layout and fills parallel lists of each slot's container, icon and count view by index 0-2,
 * tagging every slot with its index. onViewCreated installs the spinner adapter and click
 * handling, and observes three view models through the view lifecycle owner. A freeze click acts
 * on every entry in selectedApps, through a root freeze or a force-stop depending on a preference,
 * while a slot click opens options for the app at that slot's index. The nested DashboardViewModel
 * keeps one long in "dashboard" preferences and mirrors it in live data.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;

import java.util.ArrayList;

public final class GroupAppsFragment extends ImageFragment implements View.OnClickListener {
    /**
     * Package name strings: a slot click at index i opens entry i, and the freeze button works on
     * a copy of all entries.
     */
    public final ArrayList selectedApps;

    /**
     * Supplies the AppsViewModel whose uiState is observed in onViewCreated and which onResume
     * refreshes.
     */
    public final ViewModelDelegate appsViewModel;

    /**
     * Supplies the MoveAppsStore whose state feeds the second observer in onViewCreated.
     */
    public final ViewModelDelegate settingsViewModel;

    /**
     * The view delegates here are bound to view ids in the constructor; each getValue call passes
     * the matching $$delegatedProperties entry, index 3 for the spinner and 4 for the button.
     */
    public final ViewDelegate subTitleView;

    public final ViewDelegate progressBar;

    public final ViewDelegate groupDivider;

    public final ViewDelegate groupSpinner;

    public final ViewDelegate freezeAppsButton;

    /**
     * Its store and extras producers share one lazy holder built in the constructor.
     */
    public final ViewModelDelegate dashboardViewModel;

    public final ResultAdapter listState;

    /**
     * groupViews, iconViews and countViews are parallel lists: index i holds slot i's container,
     * icon and count view.
     */
    public final ArrayList groupViews;

    public final ArrayList iconViews;

    public final ArrayList countViews;

    public final LazyState dashboardLazy;

    public final Spinner getGroupSpinner() {
        // Index 3 must stay the m_spGroup property reference, or the wrong delegate metadata is
        // passed.
        return (Spinner) groupSpinner.getValue(this, $$delegatedProperties[3]);
    }

    public final AppsViewModel getAppsViewModel() {
        return (AppsViewModel) appsViewModel.getValue();
    }

    public final MoveAppsStore getSettingsViewModel() {
        return (MoveAppsStore) settingsViewModel.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, not only the first.
        getAppsViewModel().refresh();
    }

    /**
     * Holds one long stored under key "fagi" in the "dashboard" preferences and exposes it as
     * observable live data.
     */
    public static final class DashboardViewModel extends BaseViewModel {
        public final ObservableValue valueLiveData;

        public final LazyState dbLazy;

        public DashboardViewModel() {
            DbProviderLambda provider = new DbProviderLambda((byte) 15);
            dbLazy = new LazyState(provider);
            // The initial value is read with getLong and -2 as its first argument, through the
            // Context supplied by dbLazy.
            valueLiveData = new ObservableValue(Long.valueOf(CustomTabsLaunchData.getPrefs((Context) dbLazy.getValue(), "dashboard").getLong(-2L, "fagi")));
        }

        /**
         * The preference is written and flushed before the live data changes, so observers are
         * notified only after the editor has been flushed.
         */
        public final void updateValue(long value) {
            FileLoadTask prefs = CustomTabsLaunchData.getPrefs((Context) this.dbLazy.getValue(), "dashboard");
            PreferenceWriter editor = new PreferenceWriter(prefs);
            editor.putLong(value, "fagi");
            editor.flush();
            this.valueLiveData.setValue(value);
        }
    }

    public static final ReflectedCallable[] $$delegatedProperties;

    public static final String TAG;

    public static final AppDbJobScheduler DEFAULT_KEY;

    static {
        // Order fixes the indexes: 0 subtitle, 1 progress, 2 divider, 3 spinner, 4 freeze button;
        // the getters and onClick read these entries by index.
        $$delegatedProperties = new ReflectedCallable[]{
                new PropertyReference(GroupAppsFragment.class, "m_tvSubTitle", "getM_tvSubTitle()Landroid/widget/TextView;")
                , new PropertyReference(GroupAppsFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;")
                , new PropertyReference(GroupAppsFragment.class, "m_vGroupDivider", "getM_vGroupDivider()Landroid/view/View;")
                , new PropertyReference(GroupAppsFragment.class, "m_spGroup", "getM_spGroup()Landroid/widget/Spinner;")
                , new PropertyReference(GroupAppsFragment.class, "m_btnFreezeApps", "getM_btnFreezeApps()Landroid/widget/Button;")
        };

        DEFAULT_KEY = new AppDbJobScheduler((byte) 14);
        TAG = (GroupAppsFragment.class.getName());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Spinner spinner = getGroupSpinner();

        // The adapter starts with an empty list; this method adds no items to it.
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.msg_layout, new ArrayList());

        adapter.setDropDownViewResource(R.layout.menu_layout);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new SpinnerListener(this));

        Button button = (Button) this.freezeAppsButton.getValue(this, $$delegatedProperties[4]);
        button.setOnClickListener(this);

        // All three observers share the view lifecycle owner; ObserverLambda kinds 0, 1 and 2 pair
        // with the apps, settings and dashboard values, each wrapped in a kind-8 ChangeObserver.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ObservableValue uiState = getAppsViewModel().uiState;
        ObserverLambda observer = new ObserverLambda(this, (byte) 0);

        uiState.observe(lifecycleOwner, new ChangeObserver(observer, (byte) 8));

        ObservableValue settingsState = getSettingsViewModel().state;
        observer = new ObserverLambda(this, (byte) 1);

        settingsState.observe(lifecycleOwner, new ChangeObserver(observer, (byte) 8));

        ObservableValue dashboardValue = ((DashboardViewModel) this.dashboardViewModel.getValue()).valueLiveData;
        observer = new ObserverLambda(this, (byte) 2);

        dashboardValue.observe(lifecycleOwner, new ChangeObserver(observer, (byte) 8));
    }

    @Override
    public final void onClick(View v) {
        // The freeze button is matched by id, and any other clicked view is treated as a group
        // slot identified by its Integer tag.
        int resId = v.getId();
        Button freezeButton = (Button) this.freezeAppsButton.getValue(this, $$delegatedProperties[4]);

        if (resId == freezeButton.getId()) {

            ArrayList apps = this.selectedApps;

            // An empty selection maps to null, so the freeze click then does nothing.
            ArrayList nonEmptyApps = !apps.isEmpty() ? apps : null;

            if (nonEmptyApps != null) {

                ArrayList packages = new ArrayList();

                // A fresh list filled by copyAll is passed on, not selectedApps itself.
                AppListUtils.copyAll(nonEmptyApps, packages);
                String packageName = PrefsWnd.startPageKey;
                // With root freeze off, apps are force-stopped with -1, and only if the copied
                // list is non-empty; with it on, RootFuncWnd.startFreeze receives the list.
                if (!AppPrefs.isRootFreezeEnabled()) {
                    packageName = BatchForceStopAppsWnd.packageNamesKey;
                    if (!packages.isEmpty()) {
                        SdkUtils.forceStopOtherApps(this, packages, -1);
                    }
                } else {
                    RootFuncWnd.startFreeze(this, packages);
                }
            }
        } else {
            Integer tag = (Integer) v.getTag();
            // A view without a tag is ignored, as is a tag at or past selectedApps.size(), for
            // example slot 2 when only two apps are selected.
            if (tag != null) {
                int position = tag.intValue();
                if (position < this.selectedApps.size()) {
                    String appPackage = (String) this.selectedApps.get(position);
                    String packageName = AppOptsWnd.KEY_PKG;
                    // The icon view comes from the same index as the app, so the options window
                    // opens from the slot that was clicked.
                    AppOptsLauncher.open(this, appPackage, 5, (View) this.iconViews.get(position));
                }
            }
        }
    }

    /**
     * Returns true only for the add-group and about items while a context exists; any other item,
     * or a detached fragment, returns false.
     */
    @Override
    public final boolean shouldIntercept(int itemId) {
        if (this.getContext() != null) {
            FragmentActivity activity = this.requireActivity();
            if (itemId == R.id.add_group) {
                UiUtils.startEditAppsOfGroups(activity);
                return true;
            } else if (itemId == R.id.about) {
                AboutPolicy.startAboutActivity(activity, 7, 4);
                return true;
            }
        }

        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493257, container, false);
        // Exactly three slot ids, and their order fixes indexes 0, 1 and 2 in the tags and all
        // three lists.
        int[] groupIds = new int[]{R.id.group_0, R.id.group_1, R.id.group_2};
        int groupCount = groupIds.length;
        // A recreated view starts the lists again, so indexes 0-2 name its own views.
        groupViews.clear();
        iconViews.clear();
        countViews.clear();

        for (int i = 0; i < groupCount; ++i) {
            ViewGroup viewGroup = (ViewGroup) ViewUtils.findView(view, groupIds[i]);
            // onClick reads this Integer tag back as the position in selectedApps and iconViews.
            viewGroup.setTag(Integer.valueOf(i));
            viewGroup.setOnClickListener(this);
            this.groupViews.add(viewGroup);
            View icon = ViewUtils.findView(viewGroup, R.id.icon);
            this.iconViews.add(icon);
            View count = ViewUtils.findView(viewGroup, R.id.count);
            this.countViews.add(count);
            TextView appnum = (TextView) ViewUtils.findView(viewGroup, R.id.appnum);
            // Each slot's appnum text is always hidden when the view is created.
            appnum.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Each view model delegate gets producer lambdas over this fragment; the dashboard one shares
     * a lazy holder made from ViewModelLambda kind 6 for its store, factory and extras.
     */
    public GroupAppsFragment() {
        super(2131623951);
        kotlin.reflect.KClass appsClass = ClassRefs.forClass(AppsViewModel.class);
        appsViewModel = new ViewModelDelegate(appsClass, new ViewModelLambda(this, (byte) 0), new ViewModelLambda(this, (byte) 2), new ViewModelLambda(this, (byte) 1));
        kotlin.reflect.KClass settingsClass = ClassRefs.forClass(MoveAppsStore.class);
        settingsViewModel = new ViewModelDelegate(settingsClass, new ViewModelLambda(this, (byte) 3), new ViewModelLambda(this, (byte) 5), new ViewModelLambda(this, (byte) 4));
        ViewModelLambda ownerProducer = new ViewModelLambda(this, (byte) 6);
        kotlin.Lazy holder = ArrayUtils.createLazyHolder(3, ownerProducer);
        kotlin.reflect.KClass dashboardClass = ClassRefs.forClass(DashboardViewModel.class);
        DashboardLambda storeProducer = new DashboardLambda(holder, (byte) 4);
        DashboardLambda extrasProducer = new DashboardLambda(holder, (byte) 5);
        DashboardFactory factoryProducer = new DashboardFactory(this, holder, (byte) 2);
        this.dashboardViewModel = new ViewModelDelegate(dashboardClass, storeProducer, factoryProducer, extrasProducer);
        this.listState = new ResultAdapter((byte) 8);
        this.selectedApps = new ArrayList();
        this.subTitleView = FragmentViews.bind(this, 2131296484);
        this.progressBar = FragmentViews.bind(this, 2131297659);
        this.groupDivider = FragmentViews.bind(this, 2131297282);
        this.groupSpinner = FragmentViews.bind(this, 2131297285);
        LazyLambda dashboardProvider = new LazyLambda(this, (byte) 2);
        this.dashboardLazy = new LazyState(dashboardProvider);
        this.freezeAppsButton = FragmentViews.bind(this, 2131296759);
        // The slot lists start empty and are filled by onCreateView.
        this.groupViews = new ArrayList();
        this.iconViews = new ArrayList();
        this.countViews = new ArrayList();
    }

    @Override
    public final void setCallback(ItemData data) {
        // Only a menu that contains the add-group item is changed; its title is then rebuilt from
        // the context.
        MenuItem menuItemAddGroup = ((Menu) data.menu).findItem(R.id.add_group);
        if (menuItemAddGroup != null) {
            menuItemAddGroup.setTitle(UiUtils.getTitleWithSubtitle(requireContext()));
        }
    }
}
