/*
 * Shows a batch-uninstall screen with three app rows, a progress bar and an uninstall button.
 * onCreateView inflates the layout and fills parallel per-row lists, tagging each row with its
 * index; onClick uses that tag to find the package in selectedApps and the row's anchor view.
 * onViewCreated wires the button and observes one value from each of the three lazily created
 * models, and onResume refreshes the background-task model. The uninstall button passes a copy of
 * the selected package names either to the root uninstall path or to a separate activity, chosen
 * by a preference.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchUninstallAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class BatchUninstallFragment extends CloseButtonFragment implements
        View.OnClickListener {
    // Property descriptors of the delegated views, indexed in the order of the view fields below
    public static final PropertyRef[] viewProperties = {
            new PropertyRef(BatchUninstallFragment.class, "m_tvSubTitle", "getM_tvSubTitle()Landroid/widget/TextView;"),
            new PropertyRef(BatchUninstallFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;"),
            new PropertyRef(BatchUninstallFragment.class, "m_vGroupDivider", "getM_vGroupDivider()Landroid/view/View;"),
            new PropertyRef(BatchUninstallFragment.class, "m_tvGroupName", "getM_tvGroupName()Landroid/widget/TextView;"),
            new PropertyRef(BatchUninstallFragment.class, "m_btnUninstallApps", "getM_btnUninstallApps()Landroid/widget/Button;")};
    public static final String TAG = BatchUninstallFragment.class.getName();
    public static final AppFlags laneGate = new AppFlags(6);
    /**
     * Each of the three models gets three OwnerSupplier instances with distinct numbers, 0–2, 3–5
     * and 6–8. Each model is read only through getValue, from lifecycle callbacks or the click
     * handler.
     */
    public final LazyViewModel appViewModel;
    public final LazyViewModel uninstallModel;
    public final LazyViewModel statusViewModel;
    public final ViewDelegate subTitleView = UtilityHelpers.createModifier(
            this, R.id.tv_sub_title);
    public final ViewDelegate progressBar = UtilityHelpers.createModifier(
            this, R.id.v_progress);
    public final ViewDelegate groupDivider = UtilityHelpers.createModifier(
            this, R.id.v_div);
    public final ViewDelegate groupNameView = UtilityHelpers.createModifier(
            this, R.id.tv_grp_name);
    public final ViewDelegate uninstallButton = UtilityHelpers.createModifier(
            this, R.id.btn_uninstall_apps);
    /**
     * The four row lists are parallel: index i in each refers to the row tagged i in onCreateView.
     */
    public final ArrayList rowGroups = new ArrayList();
    public final ArrayList rowMenuAnchors = new ArrayList();
    public final ArrayList rowSizeLabels = new ArrayList();
    public final ArrayList rowActions = new ArrayList();
    /**
     * Elements are read back as String package names and addressed by a row's tag, so entry i
     * belongs to visible row i.
     */
    public final ArrayList selectedApps = new ArrayList();
    public final LinkedHashMap appIndex = new LinkedHashMap();

    public BatchUninstallFragment() {
        super(0);
        appViewModel = new LazyViewModel(
                ClassRefs.forClass(AppStatusMonitor.class),
                new OwnerSupplier(this, 0),
                new OwnerSupplier(this, 2),
                new OwnerSupplier(this, 1));
        uninstallModel = new LazyViewModel(
                ClassRefs.forClass(BackgroundTask.class),
                new OwnerSupplier(this, 3),
                new OwnerSupplier(this, 5),
                new OwnerSupplier(this, 4));
        statusViewModel = new LazyViewModel(
                ClassRefs.forClass(PackageRepository.class),
                new OwnerSupplier(this, 6),
                new OwnerSupplier(this, 8),
                new OwnerSupplier(this, 7));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ((Button)uninstallButton.getValue(this, viewProperties[4])).getId()) {
            // An empty selection returns at once, so no activity or root call is started with
            // nothing to uninstall.
            final ArrayList selApps = selectedApps.isEmpty() ? null : selectedApps;
            if (selApps == null) {
                return;
            }
            final ArrayList packageNames = new ArrayList();
            // The names are copied into a new list, so the extra and the root call receive a list
            // separate from selectedApps.
            AppListUtils.copyAll(selApps, packageNames);
            // The preference picks the path: when the root uninstaller is enabled, the list goes
            // to RootFuncWnd; otherwise it goes to BatchUninstallAppsWnd.
            if (!PrefWnd.isRootUninstallerEnabled(requireContext())) {
                String PACKAGE_NAMES_EXTRA = BatchUninstallAppsWnd.packageNamesKey;
                ArrayList selApplist = (ArrayList)packageNames;
                if (!selApplist.isEmpty() && !selApplist.isEmpty()) {
                    String SAVED_STATE_EXTRA = BatchUninstallAppsWnd.callerKey;
                    FragmentActivity activity = requireActivity();
                    Intent intent = new Intent(activity, BatchUninstallAppsWnd.class);
                    // The launching activity's component is stored under the window's caller key
                    // next to the package list.
                    intent.putExtra(SAVED_STATE_EXTRA, new ComponentName(activity, activity.getClass()));
                    intent.putStringArrayListExtra(PACKAGE_NAMES_EXTRA, packageNames);
                    // A negative request code makes startActivityForResult behave like
                    // startActivity, so no result comes back to this fragment.
                    startActivityForResult(intent, -1, null);
                }
            } else {
                RootFuncWnd.startUninstall(this, packageNames);
            }
        } else {
            Object tag = view.getTag();
            if (tag != null) {
                Integer intObj = (Integer)tag;
                int index = 0;
                // Rows beyond the selection are ignored. For example, with two selected apps,
                // tapping the third row (tag 2) fails the check and nothing opens.
                if (!(intObj.intValue() >= selectedApps.size())) {
                    index = intObj;
                    String packageName = (String)selectedApps.get(index);
                    String KEY_PKG_NAME = AppOptsWnd.KEY_PKG;
                    // The options window opens for that row's package in mode 1, anchored to the
                    // row's right_top view.
                    CommonUtils.startAppOptsFromFragment(this, packageName, 1, (View) rowMenuAnchors.get(index));
                }
            }
        }
    }

    public final BackgroundTask getUninstallModel() {
        return (BackgroundTask)uninstallModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.uninstall_apps_frag, container, false);
        int[] rowIds = new int[] { R.id.row1, R.id.row2, R.id.row3 };
        // The lists are cleared first, so a recreated view does not leave stale rows from the
        // previous view ahead of the new ones.
        rowGroups.clear();
        rowMenuAnchors.clear();
        rowSizeLabels.clear();
        rowActions.clear();
        // Each id in rowIds must resolve to a ViewGroup, or the casts below throw.
        for(int i = 0; i < 3; i++) {
            View row = ViewUtils.findView(root, rowIds[i]);
            View rowButton = (ViewGroup) row;
            rowButton.setTag(Integer.valueOf(i));
            rowButton.setOnClickListener(this);
            ViewGroup rowGroup = (ViewGroup) row;
            rowGroups.add(rowGroup);
            View rowMenuAnchor = ViewUtils.findView(rowGroup, R.id.right_top);
            rowMenuAnchors.add(rowMenuAnchor);
            View rowSizeLabel = ViewUtils.findView(rowGroup, R.id.tv_app_size);
            rowSizeLabels.add(rowSizeLabel);
            View rowAction = ViewUtils.findView(rowGroup, R.id.btn_app_ops);
            rowActions.add(rowAction);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The uninstall model is refreshed each time onResume runs, after the superclass call.
        getUninstallModel().refresh();
    }

    public final void updateLoading(boolean shouldLoad, boolean isLoading) {
        // The bar shows when either flag is set. For example, shouldLoad=false and isLoading=true
        // makes it VISIBLE. Only when both flags are false is it set to GONE, which also frees its
        // layout space.
        if (shouldLoad || isLoading) {
            ProgressBar progress = (ProgressBar)progressBar.getValue(this, viewProperties[1]);
            progress.setVisibility(View.VISIBLE);
        } else {
            ProgressBar progress = (ProgressBar)progressBar.getValue(this, viewProperties[1]);
            progress.setVisibility(View.GONE);
        }
        // The refresh is launched whatever the flags are, and both flags are passed on.
        LifecycleScope.launch(this, new ConditionalRefresh(shouldLoad, isLoading, this, null, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button)uninstallButton.getValue(this, viewProperties[4])).setOnClickListener(this);
        // The observers are bound to the view's lifecycle owner rather than to the fragment
        // itself.
        final androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        LazyValue flow1 = ((AppStatusMonitor)appViewModel.getValue()).busy;
        // The numbers 0, 1 and 2 give each FragmentStateCallback a different mode: busy state,
        // loading state and the app list.
        final FragmentStateCallback busyObserver = new FragmentStateCallback(this, 0);
        flow1.observe(owner, new ObserverWrapper(busyObserver, 14));
        final LazyValue flow2 = getUninstallModel().loadingState;
        final FragmentStateCallback loadingObserver = new FragmentStateCallback(this, 1);
        flow2.observe(owner, new ObserverWrapper(loadingObserver, 14));
        final LazyValue flow3 = ((PackageRepository)statusViewModel.getValue()).apps;
        final FragmentStateCallback appsObserver = new FragmentStateCallback(this, 2);
        flow3.observe(owner, new ObserverWrapper(appsObserver, 14));
    }
}
