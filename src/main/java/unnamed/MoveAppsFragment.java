/*
 * Drives a screen that shows apps that can be moved to SD and apps already on SD, and starts batch
 * moves in either direction. Views are bound lazily through ViewDelegate fields, each read with
 * the VIEW_PROPERTIES entry at the same position. Three view models feed the screen: onViewCreated
 * observes the dashboard uiState, the MoveAppsStore appsValue and the nested MoveAppsViewModel
 * magiState, and the view stays hidden until something else changes it. onResume refreshes the
 * dashboard and shows or hides the ignored-apps section. Button and text clicks, along with four
 * menu items, open other windows; the batch moves take the nested view model's lists.
 */
package unnamed;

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

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchMoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.IgnoredMovableAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class MoveAppsFragment extends ImageFragment implements View.OnClickListener {
    /**
     * The order here is fixed by the getters: index 1 is the divider, 2 and 3 the ignored-apps
     * title and description, 4 the spinner, 5 the movable title, 7 the move-to-SD button, 8 the
     * on-SD title and 10 the move-to-internal button. Inserting or reordering entries pairs views
     * with the wrong property.
     */
    public static final ReflectedCallable[] VIEW_PROPERTIES = new ReflectedCallable[]{new PropertyReference(MoveAppsFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;"), new PropertyReference(MoveAppsFragment.class, "m_vIgnoredAppsDivider", "getM_vIgnoredAppsDivider()Landroid/view/View;"), new PropertyReference(MoveAppsFragment.class, "m_tvIgnoredAppsTitle", "getM_tvIgnoredAppsTitle()Landroid/widget/TextView;"), new PropertyReference(MoveAppsFragment.class, "m_tvIgnoredAppsDesc", "getM_tvIgnoredAppsDesc()Landroid/widget/TextView;"), new PropertyReference(MoveAppsFragment.class, "m_spGroup", "getM_spGroup()Landroid/widget/Spinner;"), new PropertyReference(MoveAppsFragment.class, "m_tvMovableTitle", "getM_tvMovableTitle()Landroid/widget/TextView;"), new PropertyReference(MoveAppsFragment.class, "m_tvMovableDesc", "getM_tvMovableDesc()Landroid/widget/TextView;"), new PropertyReference(MoveAppsFragment.class, "m_btnMove2Sd", "getM_btnMove2Sd()Landroid/widget/Button;"), new PropertyReference(MoveAppsFragment.class, "m_tvOnSdTitle", "getM_tvOnSdTitle()Landroid/widget/TextView;"), new PropertyReference(MoveAppsFragment.class, "m_tvOnSdDesc", "getM_tvOnSdDesc()Landroid/widget/TextView;"), new PropertyReference(MoveAppsFragment.class, "m_btnMove2Internal", "getM_btnMove2Internal()Landroid/widget/Button;")};
    public static final AppPrefs APP_COUNTER = new AppPrefs((byte) 19);
    public static final String TAG = MoveAppsFragment.class.getName();
    /**
     * Assigned in onCreateView and returned as the fragment's view; onViewCreated sets it to GONE
     * straight away.
     */
    public View rootView;
    /**
     * Read through getValue() by refreshAppCounts, onViewCreated (for uiState) and onResume (for
     * refresh).
     */
    public final ViewModelDelegate dashboardViewModel = new ViewModelDelegate(ClassRefs.lookup(DashboardViewModel.class), new ViewModelLambda(this, 0), new ViewModelLambda(this, 2), new ViewModelLambda(this, 1));
    /**
     * Supplies the appsValue that onViewCreated observes with observer kind 1.
     */
    public final ViewModelDelegate moveAppsViewModel = new ViewModelDelegate(ClassRefs.lookup(MoveAppsStore.class), new ViewModelLambda(this, 3), new ViewModelLambda(this, 5), new ViewModelLambda(this, 4));
    /**
     * Assigned in the constructor, not inline, because its three factories must share the lazy
     * holder built there; it holds the lists onClick moves and the magiState observed in
     * onViewCreated.
     */
    public final ViewModelDelegate groupsViewModel;
    public final ResultAdapter appCache = new ResultAdapter((byte) 8);
    /**
     * Each ViewDelegate resolves its view by resource id when first read; the getters below supply
     * the matching VIEW_PROPERTIES entry.
     */
    public final ViewDelegate progressBar = FragmentViews.bind(this, 2131297659);
    public final ViewDelegate ignoredAppsDivider = FragmentViews.bind(this, 2131297329);
    public final ViewDelegate ignoredAppsTitle = FragmentViews.bind(this, 2131297330);
    public final ViewDelegate ignoredAppsDesc = FragmentViews.bind(this, 2131297328);
    public final ViewDelegate groupSpinner = FragmentViews.bind(this, 2131297285);
    // ViewFactory kind 18 (what groupsState held) has its body nowhere in the tree, and nothing reads it.
    // public final LazyState groupsState = new LazyState(new ViewFactory(this, (byte) 18));
    public final ViewDelegate movableTitle = FragmentViews.bind(this, 2131297531);
    public final ViewDelegate movableDesc = FragmentViews.bind(this, 2131297529);
    public final ViewDelegate move2SdButton = FragmentViews.bind(this, 2131297533);
    public final ViewDelegate onSdTitle = FragmentViews.bind(this, 2131297597);
    public final ViewDelegate onSdDesc = FragmentViews.bind(this, 2131297595);
    public final ViewDelegate move2InternalButton = FragmentViews.bind(this, 2131297532);

    /**
     * State kept per screen: lazily created preferences, an observable value persisted under
     * "magi", and the two app lists that the move buttons read.
     */
    public static final class MoveAppsViewModel extends BaseViewModel {
        public final LazyState prefs = new LazyState(new FactoryLambda((byte) 6));
        /**
         * Field initializers run in textual order, so prefs exists before this line reads it; a
         * missing "magi" entry starts the value at -1.
         */
        public final ObservableValue magiState = new ObservableValue(Long.valueOf(CustomTabsLaunchData.getPrefs((Context) this.prefs.getValue(), "dashboard").getLong(-1L, "magi")));
        public final ArrayList movableApps = new ArrayList();
        public final ArrayList onSdApps = new ArrayList();

        /**
         * Flushes the preference before updating magiState, so any observer that fires on the new
         * value sees it already stored.
         */
        public final void setMagi(long magi) {
            PreferenceWriter edit = new PreferenceWriter(CustomTabsLaunchData.getPrefs((Context) this.prefs.getValue(), "dashboard"));
            edit.putLong(magi, "magi");
            edit.flush();
            this.magiState.setValue(Long.valueOf(magi));
        }
    }

    /**
     * The VIEW_PROPERTIES index passed by each getter must match its delegate, for example 2 for
     * the ignored-apps title.
     */
    public final TextView getIgnoredAppsTitle() {
        return (TextView) this.ignoredAppsTitle.getValue(this, VIEW_PROPERTIES[2]);
    }

    public final TextView getIgnoredAppsDesc() {
        return (TextView) this.ignoredAppsDesc.getValue(this, VIEW_PROPERTIES[3]);
    }

    public final Spinner getGroupSpinner() {
        return (Spinner) this.groupSpinner.getValue(this, VIEW_PROPERTIES[4]);
    }

    public final Button getMove2SdButton() {
        return (Button) this.move2SdButton.getValue(this, VIEW_PROPERTIES[7]);
    }

    public final Button getMove2InternalButton() {
        return (Button) this.move2InternalButton.getValue(this, VIEW_PROPERTIES[10]);
    }

    public MoveAppsFragment() {
        super(2131623954);
        // the three factories of the groups view model share one lazily created source
        kotlin.Lazy groupsLazy = ArrayUtils.createLazyHolder(3, new SwitchProvider(7, new ViewModelLambda(this, 6)));
        this.groupsViewModel = new ViewModelDelegate(ClassRefs.lookup(MoveAppsViewModel.class), new DashboardLambda(groupsLazy, (byte) 4), new DashboardFactory(this, groupsLazy, (byte) 2), new DashboardLambda(groupsLazy, (byte) 5));
    }

    /**
     * Casts the delegate's value to the nested MoveAppsViewModel; the delegate is built in the
     * constructor.
     */
    public final MoveAppsViewModel getGroupsViewModel() {
        return (MoveAppsViewModel) this.groupsViewModel.getValue();
    }

    /**
     * Returns early unless the dashboard reports isLoading(); only then is RefreshTask launched on
     * the lifecycle scope with the immediate main dispatcher.
     */
    public final void refreshAppCounts() {
        if (!((DashboardViewModel) this.dashboardViewModel.getValue()).isLoading()) {
            return;
        }
        GeneratedBase.launch(ViewUtils.getLifecycleScope(this), CoroutineDispatchers.mainImmediateDispatcher, 0, new RefreshTask(this, null, (byte) 27), 2);
    }

    public final MoveAppsStore getMoveAppsViewModel() {
        return (MoveAppsStore) this.moveAppsViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(2131493261, container, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView.setVisibility(View.GONE);
        Context requireContext = requireContext();
        Spinner groupSpinner = getGroupSpinner();
        // The spinner adapter starts with an empty list, so the spinner shows no groups at this
        // point.
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext, 2131493294, new ArrayList());
        arrayAdapter.setDropDownViewResource(2131493293);
        groupSpinner.setAdapter(arrayAdapter);
        groupSpinner.setOnItemSelectedListener(new SpinnerListener(this));
        ((TextView) this.movableTitle.getValue(this, VIEW_PROPERTIES[5])).setText(FormatUtils.formatLabel(requireContext.getString(2131886982)));
        // This fragment handles clicks for both move buttons and both ignored-apps views; onClick
        // tells them apart by view id.
        getMove2SdButton().setOnClickListener(this);
        ((TextView) this.onSdTitle.getValue(this, VIEW_PROPERTIES[8])).setText(FormatUtils.formatLabel(requireContext.getString(2131886984)));
        getMove2InternalButton().setOnClickListener(this);
        getIgnoredAppsTitle().setOnClickListener(this);
        getIgnoredAppsDesc().setOnClickListener(this);
        // All three observers are registered against the view's lifecycle owner, not the
        // fragment's own.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ObservableValue groupsValue = ((DashboardViewModel) this.dashboardViewModel.getValue()).uiState;
        ObserverLambda observerHandler = new ObserverLambda(this, (byte) 0);
        groupsValue.observe(viewLifecycleOwner, new ChangeObserver(observerHandler, (byte) 11));
        // groupsValue and observerHandler are reused for each source, and each source gets its own
        // ObserverLambda kind (0, 1, 2).
        groupsValue = getMoveAppsViewModel().appsValue;
        observerHandler = new ObserverLambda(this, (byte) 1);
        groupsValue.observe(viewLifecycleOwner, new ChangeObserver(observerHandler, (byte) 11));
        groupsValue = getGroupsViewModel().magiState;
        observerHandler = new ObserverLambda(this, (byte) 2);
        groupsValue.observe(viewLifecycleOwner, new ChangeObserver(observerHandler, (byte) 11));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((DashboardViewModel) this.dashboardViewModel.getValue()).refresh();
        // reading the field makes sure the preferences window class is initialized
        String prefsTag = PrefsWnd.componentKey;
        // With a count of 3 the divider, title and description are shown and the title reads
        // "<label> (3)". With a count of 0 or less all three are hidden.
        int countSelectedInstalled = AppPrefs.countSelectedInstalled(requireContext());
        if (countSelectedInstalled > 0) {
            ((View) this.ignoredAppsDivider.getValue(this, VIEW_PROPERTIES[1])).setVisibility(View.VISIBLE);
            getIgnoredAppsTitle().setVisibility(View.VISIBLE);
            getIgnoredAppsDesc().setVisibility(View.VISIBLE);
            TextView ignoredAppsTitle = getIgnoredAppsTitle();
            Locale locale = Strings.getLocale();
            String string = getString(2131886466);
            // Arrays.copyOf to length 2 only copies the two-element argument array; the locale
            // from Strings.getLocale decides how the count is formatted.
            ignoredAppsTitle.setText(String.format(locale, "%s (%d)", Arrays.copyOf(new Object[]{string, Integer.valueOf(countSelectedInstalled)}, 2)));
            return;
        }
        ((View) this.ignoredAppsDivider.getValue(this, VIEW_PROPERTIES[1])).setVisibility(View.GONE);
        getIgnoredAppsTitle().setVisibility(View.GONE);
        getIgnoredAppsDesc().setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldIntercept(int itemId) {
        if (getActivity() != null) {
            FragmentActivity requireActivity = requireActivity();
            if (itemId == 2131297472) {
                String editGroupsTag = EditAppsOfGroupsWnd.EXTRA_PACKAGE_NAME;
                UiUtils.startEditAppsOfGroups(requireActivity);
                return true;
            }
            if (itemId == 2131297475) {
                MoveAppsWnd.startMoveApps(requireActivity);
                return true;
            }
            if (itemId == 2131297468) {
                IgnoredMovableAppsWnd.start(requireActivity, -1);
                return true;
            }
            if (itemId == 2131297464) {
                String aboutTag = AboutWnd.EXTRA_KEY;
                AboutPolicy.startAboutActivity(requireActivity, 5, 4);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCallback(ItemData menu) {
        MenuItem findItem = ((Menu) menu.menu).findItem(2131297472);
        if (findItem != null) {
            String editGroupsTag = EditAppsOfGroupsWnd.EXTRA_PACKAGE_NAME;
            findItem.setTitle(UiUtils.getTitleWithSubtitle(requireContext()));
        }
    }

    @Override
    public final void onClick(View v) {
        // list stays null when the chosen source list is empty, and the else branch then returns
        // without launching anything.
        ArrayList list = null;
        if (v.getId() == getMove2SdButton().getId()) {
            ArrayList movableApps = getGroupsViewModel().movableApps;
            if (!movableApps.isEmpty()) {
                list = movableApps;
            }
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                // The new list, not the view model's own, goes to launchBatchMove, and only when
                // it ends up non-empty.
                AppListUtils.copyAll(list, arrayList);
                String str = BatchMoveAppsWnd.packageNamesKey;
                if (!arrayList.isEmpty()) {
                    // The third argument is false for the move to SD and true for the move to
                    // internal storage below.
                    BatchMoveAppsWnd.launchBatchMove(this, arrayList, false, -1, true);
                }
            } else {
                return;
            }
        } else if (v.getId() == getMove2InternalButton().getId()) {
            ArrayList onSdApps = getGroupsViewModel().onSdApps;
            if (!onSdApps.isEmpty()) {
                list = onSdApps;
            }
            if (list != null) {
                ArrayList arrayList2 = new ArrayList();
                AppListUtils.copyAll(list, arrayList2);
                String str2 = BatchMoveAppsWnd.packageNamesKey;
                if (!arrayList2.isEmpty()) {
                    BatchMoveAppsWnd.launchBatchMove(this, arrayList2, true, -1, true);
                }
            } else {
                return;
            }
        } else if (v.getId() == getIgnoredAppsTitle().getId() || v.getId() == getIgnoredAppsDesc().getId()) {
            // Clicking either the ignored-apps title or its description opens the same window as
            // the matching menu item.
            IgnoredMovableAppsWnd.start(requireActivity(), -1);
        }
    }
}
