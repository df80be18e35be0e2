/*
 * Shows the app list. onCreateView inflates the layout, and onViewCreated binds the RecyclerView,
 * its adapter and a click listener, then observes three streams of the apps view model and two of
 * the size view model with the view owner. The adapter, the usage tracker and both view models are
 * created lazily, on first access. The tracker is started in onStart and stopped in onDestroyView.
 * getRecentTime turns a lookup result into a recent timestamp or zero.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.ArrayList;
import java.util.Random;

public final class AppsFragment extends BaseFragment {

    /**
     * Property descriptors handed to the view delegates; getRvApps reads index 0, so the order of
     * entries matters.
     */
    public static final ReflectedCallable[] VIEW_PROPERTIES = {
            new ViewPropertyRef(AppsFragment.class, "m_rvApps", "getM_rvApps()Landroidx/recyclerview/widget/RecyclerView;"),
            new ViewPropertyRef(AppsFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;"),
            new ViewPropertyRef(AppsFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;")
    };
    public static final AppDbJobScheduler FACTORY = new AppDbJobScheduler((byte) 1);
    public static final String TAG = AppsFragment.class.getName();
    public final LazyViewModel sizeViewModel;
    public final ArrayList pendingItems = new ArrayList<>();
    public final FlvSecondaryHolder rvAppsDelegate = ValueCodec.newDelayedSource(this, R.id.rv_apps);
    public final LazyViewModel viewModel;
    /**
     * Both lazy values use the same factory class, told apart by the byte: 0 yields the apps
     * adapter and 1 the usage tracker, as the casts where they are read show.
     */
    public final LazyState appsAdapter = new LazyState(new AdapterFactory(this, (byte) 0));
    public final LazyState trackerLazy = new LazyState(new AdapterFactory(this, (byte) 1));
    public final FlvSecondaryHolder emptyViewDelegate = ValueCodec.newDelayedSource(this, R.id.tv_empty);
    public final FlvSecondaryHolder progressViewDelegate = ValueCodec.newDelayedSource(this, R.id.v_progress);
    public AdapterCallbacks adapterCallbacks;

    public AppsFragment() {
        final FragmentProducer vmProducer = new FragmentProducer(this, (byte) 0);
        final FragmentProducer extrasProducer = new FragmentProducer(this, (byte) 1);
        final FragmentProducer factoryProducer = new FragmentProducer(this, (byte) 2);
        // The apps view model is built from three producers over this fragment, which differ only
        // in their byte.
        this.viewModel = new LazyViewModel(ClassRefs.of(AppsViewModel.class), vmProducer, factoryProducer, extrasProducer);
        int i = 1 << 3;
        final LazyHolder ownerLazy = AesGcmSivUtil.createModifier(3, new ProducerWrapper(new FragmentProducer(this, (byte) 3), (byte) 1));
        final OwnerProducer ownerProducer = new OwnerProducer(ownerLazy, (byte) 0);
        final OwnerProducer ownerProducer2 = new OwnerProducer(ownerLazy, (byte) 1);
        // The size view model's store, factory and extras producers all wrap the same lazily
        // created owner, so they read one shared owner.
        this.sizeViewModel = new LazyViewModel(ClassRefs.of(AppSizeViewModel.class), ownerProducer, new FactoryProducer(this, ownerLazy, (byte) 0), ownerProducer2);
    }

    /**
     * Returns zero when time is zero or no lookup is given. Otherwise it returns the looked-up
     * time, which becomes zero when the preference is off and the time is more than 24 hours old.
     * For example, a result from two days ago with the preference disabled returns 0.
     */
    public static final long getRecentTime(long time, TimeLookup lookup) {
        long result;
        if (time != 0L && lookup != null) {
            result = lookup.lookup(time);
        } else {
            result = 0L;
        }
        if (result != 0L) {
            Random random = AppGlobals.random;
            if (!AppPrefs.get().isEnabled()) {
                int mode = ChartView.chartMode;
                // Times older than one day count as none
                if (result < System.currentTimeMillis() - 86400000L) {
                    return 0L;
                }
            }
        }
        return result;
    }

    public final RecyclerView getRvApps() {
        return (RecyclerView) this.rvAppsDelegate.getValue(this, VIEW_PROPERTIES[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apps, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((UsageTracker) trackerLazy.getValue()).stop();
    }

    @Override
    public final void onStart() {
        ((UsageTracker) trackerLazy.getValue()).start();
        called = true;
    }

    public final AppsViewModel getViewModel() {
        return (AppsViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final RecyclerView rvApps = getRvApps();
        // Wraps the list in a nav bar item and passes it to a task launched for the view owner's
        // STARTED stage.
        final NavBarItem item = new NavBarItem(rvApps, 3, true);
        ColorFactory.launchOnState(getViewOwner(), LifecycleStage.STARTED, new IgnoredListTask(this, item, null, (byte) 13));

        // Setup views.
        setupViews();

        RecyclerView rvApps2 = getRvApps();
        // With a fixed size, changes to the adapter's contents do not make the list re-measure
        // itself.
        rvApps2.setHasFixedSize(true);
        rvApps2.setLayoutManager(new blLinearLayoutManager(0));
        // The apps adapter is created here, on its first access.
        rvApps2.setAdapter((AppsAdapter) appsAdapter.getValue());

        rvApps2.騹(new ItemClickListener(this, (byte) 0));

        // Observe the view models
        final ViewOwner owner = getViewOwner();

        {
            // Each observer is an AppsObserver whose byte, 0 to 4, selects the stream it handles,
            // and each is wrapped in the same adapter kind.
            final AppsObserver callback = new AppsObserver(this, (byte) 0);
            getViewModel().appsData.observe(owner, new ObserverAdapter(callback, (byte) 0));
        }

        {
            final AppsObserver callback = new AppsObserver(this, (byte) 1);
            getViewModel().stateData.observe(owner, new ObserverAdapter(callback, (byte) 0));
        }

        {
            final AppsObserver callback = new AppsObserver(this, (byte) 2);
            getViewModel().statusData.observe(owner, new ObserverAdapter(callback, (byte) 0));
        }

        {
            final AppsObserver callback = new AppsObserver(this, (byte) 3);
            ((AppSizeViewModel) sizeViewModel.getValue()).sizesData.observe(owner, new ObserverAdapter(callback, (byte) 0));
        }

        {
            final AppsObserver callback = new AppsObserver(this, (byte) 4);
            ((AppSizeViewModel) sizeViewModel.getValue()).totalData.observe(owner, new ObserverAdapter(callback, (byte) 0));
        }
    }

}
