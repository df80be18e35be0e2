/*
 * Shows three fixed group rows, a group spinner and a freeze button, and acts on a list of
 * selected package names. The constructor wires three lazily created view models and binds views
 * by id. onCreateView collects each row's container, check box and summary, and onViewCreated sets
 * up the spinner and subscribes to loading, app and stats data through the view lifecycle owner.
 * The freeze button hands the selection to the root freeze screen or to a batch force-stop,
 * depending on a preference. Tapping a row opens options for the app at that row's index, and
 * onResume refreshes the groups view model.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;

public final class FreezeGroupsFragment extends CloseButtonFragment implements View.OnClickListener {
   public final TypedHolder2 requestCodes;
   public final ViewDelegate subTitleView$delegate;
   public static final String TAG;
   public static final BoundedCache CACHE;
   public final ViewModelDelegate groupsVmLazy;
   /**
    * Package names that the freeze button and row taps act on; row i maps to element i.
    */
   public final ArrayList selectedApps;
   /**
    * Property descriptors passed to each view delegate's getValue; index 3 is the spinner and 4
    * the freeze button, in the order the static initializer fills them.
    */
   public static final MarkerInterface[] $$delegatedProperties;
   public final ViewModelDelegate appsVmLazy;
   public final ViewModelDelegate statsVmLazy;
   public final ViewDelegate progressView$delegate;
   public final ViewDelegate groupDividerView$delegate;
   public final ViewDelegate spinnerView$delegate;
   public final LazyDelegate lazyHelper$delegate;
   public final ViewDelegate freezeButtonView$delegate;
   /**
    * Filled in parallel by onCreateView, so one index in groupContainers, groupCheckBoxes and
    * groupSummaryViews always refers to the same row.
    */
   public final ArrayList groupContainers;
   public final ArrayList groupCheckBoxes;
   public final ArrayList groupSummaryViews;

   public final Spinner getSpinner() {
      return (Spinner)this.spinnerView$delegate.getValue(this, $$delegatedProperties[3]);
   }

   public final BackgroundTask getGroupsViewModel() {
      return (BackgroundTask)this.groupsVmLazy.getValue();
   }

   public final AppsViewModel getAppsViewModel() {
      return (AppsViewModel)this.appsVmLazy.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      View rootView = inflater.inflate(2131493262, container, false);
      int[] ids = new int[]{2131296380, 2131296381, 2131296382};
      int index = 0;
      // Cleared first because onCreateView can run again on the same fragment instance when its
      // view is recreated. Without this, stale rows would stay ahead of the new ones and shift
      // every index.
      this.groupContainers.clear();
      this.groupCheckBoxes.clear();
      this.groupSummaryViews.clear();

      for(int count = ids.length; index < count; ++index) {
         View groupView = ViewUtils.findView(rootView, ids[index]);
         ViewGroup containerView = (ViewGroup)groupView;
         // onClick reads this index tag back to pick the app at the same position in selectedApps.
         containerView.setTag(index);
         containerView.setOnClickListener(this);
         this.groupContainers.add(containerView);
         View checkBoxView = ViewUtils.findView((ViewGroup)containerView, 2131297313);
         this.groupCheckBoxes.add(checkBoxView);
         View summaryView = ViewUtils.findView((ViewGroup)containerView, 2131297857);
         this.groupSummaryViews.add(summaryView);
         TextView riskLevelView = (TextView)ViewUtils.findView(containerView, 2131296651);
         // 8 is View.GONE, which hides each row's risk-level text entirely.
         riskLevelView.setVisibility(8);
      }

      return rootView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedState) {
      super.onViewCreated(view, savedState);
      Context context = this.requireContext();
      Spinner spinnerView = this.getSpinner();
      // The adapter starts with an empty list, so the spinner shows no entries until items are
      // added to it.
      ArrayAdapter adapter = new ArrayAdapter(context, 2131493299, new ArrayList());
      adapter.setDropDownViewResource(2131493298);
      spinnerView.setAdapter(adapter);
      spinnerView.setOnItemSelectedListener(new SpinnerListener(this));
      Button freezeButtonView = (Button)this.freezeButtonView$delegate.getValue(this, $$delegatedProperties[4]);
      freezeButtonView.setOnClickListener(this);
      // Each observer is bound to the view lifecycle owner, not the fragment, and each
      // ObserverCallback gets its own index: 0 for loading state, 1 for apps, 2 for stats.
      LifecycleHost viewLifecycleOwner = this.getViewLifecycleOwner();
      LazyValue loadingStateLiveData = this.getGroupsViewModel().loading;
      ObserverCallback progressObserver = new ObserverCallback(this, 0);
      ObserverWrapper progressObserverWrapper = new ObserverWrapper(progressObserver, 8);
      loadingStateLiveData.observe(viewLifecycleOwner, progressObserverWrapper);
      LazyValue appsLiveData = this.getAppsViewModel().apps;
      ObserverCallback appsObserver = new ObserverCallback(this, 1);
      ObserverWrapper appsObserverWrapper = new ObserverWrapper(appsObserver, 8);
      appsLiveData.observe(viewLifecycleOwner, appsObserverWrapper);
      LazyValue statsLiveData = ((DashboardViewModel)this.statsVmLazy.getValue()).statsLiveData;
      ObserverCallback statsObserver = new ObserverCallback(this, 2);
      ObserverWrapper statsObserverWrapper = new ObserverWrapper(statsObserver, 8);
      statsLiveData.observe(viewLifecycleOwner, statsObserverWrapper);
   }

   @Override
   public final void onClick(View view) {
      int viewId = view.getId();
      View button = (View)this.freezeButtonView$delegate.getValue(this, $$delegatedProperties[4]);
      int buttonId = ((Button)button).getId();
      ArrayList currentlySelectedApps = this.selectedApps;
      // Freeze button branch; any other clicked view is handled as a group row.
      if (viewId == buttonId) {
         // An empty selection is turned into null, so the single check below returns early with
         // nothing to freeze.
         if (currentlySelectedApps.isEmpty()) {
            currentlySelectedApps = null;
         }

         if (currentlySelectedApps == null) {
            return;
         }

         // The target screens receive selectedAppsCopy, a new list filled by AppListUtils.copyAll,
         // not the selectedApps field itself.
         ArrayList selectedAppsCopy = new ArrayList();
         AppListUtils.copyAll(currentlySelectedApps, selectedAppsCopy);
         // with root freezing enabled the apps go to the root screen, otherwise to a batch force-stop
         if (PrefWnd.isRootFreezeEnabled(this.requireContext())) {
            RootFuncWnd.startFreeze(this, selectedAppsCopy);
            return;
         }

         String batchKey = BatchForceStopAppsWnd.KEY;
         if (selectedAppsCopy.isEmpty()) {
            return;
         }

         SdkUtils.forceStopOtherApps(this, selectedAppsCopy, -1);
         return;
      }

      // Rows carry the index set in onCreateView; a view with no tag is ignored.
      Integer groupIndex = (Integer)view.getTag();
      if (groupIndex == null) {
         return;
      }

      // Example: tapping row 2 with only two selected apps puts index 2 out of range, so nothing
      // opens. With three or more, it opens options for the third package, anchored at row 2's
      // check box.
      if (groupIndex < currentlySelectedApps.size()) {
         String appPackageName = (String)currentlySelectedApps.get(groupIndex);
         String appOptsKey = AppOptsWnd.Key;
         CommonUtils.startAppOptsFromFragment(this, appPackageName, 5, (View)this.groupCheckBoxes.get(groupIndex));
      }
   }

   @Override
   public final boolean isEnabledAt(int itemId) {
      // Returns false when the fragment is not attached to an activity, so requireActivity below
      // cannot throw.
      FragmentActivity currentActivity = this.getActivity();
      if (currentActivity != null) {
         FragmentActivity safeActivity = this.requireActivity();
         // One menu id opens the group editor and another opens the about screen; any other id
         // returns false.
         if (itemId != 2131297472) {
            if (itemId == 2131297464) {
               AboutWnd.startAbout(safeActivity, 7, -1);
               return true;
            } else {
               return false;
            }
         } else {
            String appGroupsKey = EditAppsOfGroupsWnd.EXTRA_APP_GROUP_KEY;
            UiUtils.startEditAppsOfGroups(safeActivity);
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on every resume, including a return from screens this fragment opens, so group data
      // is reloaded each time.
      this.getGroupsViewModel().refresh();
   }

   @Override
   public final void onResult(MultiPurposeHolder holder) {
      // holder.primary is cast to ActionMenu, and the edit-groups item's title is replaced only
      // when that item is found in the menu.
      ActionMenu optionsMenu = (ActionMenu)holder.primary;
      MenuItem editGroupsItem = optionsMenu.findItem(2131297472);
      if (editGroupsItem != null) {
         String appGroupsKey = EditAppsOfGroupsWnd.EXTRA_APP_GROUP_KEY;
         String subtitle = UiUtils.getTitleWithSubtitle(this.requireContext());
         editGroupsItem.setTitle((CharSequence)subtitle);
      }
   }

   public FreezeGroupsFragment() {
      super(2131623952);
      ClickCallback groupsViewModelStoreProducer = new ClickCallback(this, 0);
      ClickCallback groupsViewModelExtrasProducer = new ClickCallback(this, 1);
      ClickCallback groupsViewModelFactoryProducer = new ClickCallback(this, 2);
      // The producers are passed in the order store, factory, extras, which differs from the order
      // in which they are created above.
      this.groupsVmLazy = new ViewModelDelegate(ClassRefs.forClass(BackgroundTask.class), groupsViewModelStoreProducer, groupsViewModelFactoryProducer, groupsViewModelExtrasProducer);
      ClickCallback appsViewModelStoreProducer = new ClickCallback(this, 3);
      ClickCallback appsViewModelExtrasProducer = new ClickCallback(this, 4);
      ClickCallback appsViewModelFactoryProducer = new ClickCallback(this, 5);
      this.appsVmLazy = new ViewModelDelegate(ClassRefs.forClass(AppsViewModel.class), appsViewModelStoreProducer, appsViewModelFactoryProducer, appsViewModelExtrasProducer);
      ClickCallback statsViewModelOwnerProducer = new ClickCallback(this, 6);
      // One lazy holder is shared by the stats view model's store, extras and factory producers.
      LazyHolder viewModelOwner$delegate = ArrayUtils.createLazyHolder(3, new SwitchProvider(7, statsViewModelOwnerProducer));
      ViewModelFactory statsViewModelStoreProducer = new ViewModelFactory(viewModelOwner$delegate, 8);
      ViewModelFactory statsViewModelExtrasProducer = new ViewModelFactory(viewModelOwner$delegate, 9);
      GroupsViewModelFactory statsViewModelFactoryProducer = new GroupsViewModelFactory(this, viewModelOwner$delegate, 4);
      this.statsVmLazy = new ViewModelDelegate(ClassRefs.forClass(DashboardViewModel.class), statsViewModelStoreProducer, statsViewModelFactoryProducer, statsViewModelExtrasProducer);
      this.requestCodes = new TypedHolder2(26);
      this.selectedApps = new ArrayList();
      // The five view bindings correspond, in order, to the five descriptors in
      // $$delegatedProperties.
      this.subTitleView$delegate = UtilityHelpers.bindView(this, (int)2131296480);
      this.progressView$delegate = UtilityHelpers.bindView(this, (int)2131297657);
      this.groupDividerView$delegate = UtilityHelpers.bindView(this, (int)2131297279);
      this.spinnerView$delegate = UtilityHelpers.bindView(this, (int)2131297282);
      this.lazyHelper$delegate = new LazyDelegate(new LazyInitializer(16, this));
      this.freezeButtonView$delegate = UtilityHelpers.bindView(this, (int)2131296757);
      this.groupContainers = new ArrayList();
      this.groupCheckBoxes = new ArrayList();
      this.groupSummaryViews = new ArrayList();
   }

   static {
      MarkerInterface[] properties = new MarkerInterface[5];
      properties[0] = new DelegatedPropertyRef(FreezeGroupsFragment.class, "m_tvSubTitle", "getM_tvSubTitle()Landroid/widget/TextView;");
      properties[1] = new DelegatedPropertyRef(FreezeGroupsFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;");
      properties[2] = new DelegatedPropertyRef(FreezeGroupsFragment.class, "m_vGroupDivider", "getM_vGroupDivider()Landroid/view/View;");
      properties[3] = new DelegatedPropertyRef(FreezeGroupsFragment.class, "m_spGroup", "getM_spGroup()Landroid/widget/Spinner;");
      properties[4] = new DelegatedPropertyRef(FreezeGroupsFragment.class, "m_btnFreezeApps", "getM_btnFreezeApps()Landroid/widget/Button;");
      $$delegatedProperties = properties;
      TAG = FreezeGroupsFragment.class.getName();
      CACHE = new BoundedCache(20);
   }

   /**
    * Holds a single stats value read once, at construction, from the "dashboard" preference group.
    */
   public static final class DashboardViewModel extends BaseViewModel {
      public final LazyValue statsLiveData;
      public final LazyDelegate prefsLazy$delegate;

      public DashboardViewModel() {
         PrefsSupplier prefsSupplier = new PrefsSupplier(19);
         this.prefsLazy$delegate = new LazyDelegate(prefsSupplier);
         String screenFeature = "dashboard";
         CustomTabsLaunchData currentFeaturePrefs = CustomTabsLaunchData.createFor((RandomHolder)this.prefsLazy$delegate.getValue(), screenFeature);
         // Read only in this constructor, so later preference changes reach statsLiveData only if
         // other code updates it.
         this.statsLiveData = new LazyValue(Long.valueOf(currentFeaturePrefs.getLongValue(-2L, "fagi")));
      }
   }
}
