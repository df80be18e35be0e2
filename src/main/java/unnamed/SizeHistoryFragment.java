/*
 * Shows a size history chart with a pro-only mask button over it. The constructor binds view
 * delegates and sets up a lazily created PackageIdentity view model. onViewCreated resets the
 * ChartView, observes the view model's history, progress, has-data and pro values, and requests
 * history for size types 0, 1 and 32 unless an equal request is already held. A bit mask in shared
 * preferences under "size_hist_size_flags" picks the charted size groups. The options menu shows
 * and toggles its bits, saves them, and pushes the new mask to the current ChartState loader.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.reflect.KClass;
import java.util.Random;

public final class SizeHistoryFragment extends BaseFragment {
    /**
     * Getters pass entries of this array by index to ViewDelegate.getValue: index 5 is the chart,
     * 6 the empty text and 8 the hide button. Reordering the entries would pair delegates with the
     * wrong property.
     */
    public static final MarkerInterface[] viewProperties = new MarkerInterface[]{
            new ReflectedProperty(SizeHistoryFragment.class, "m_tvDate", "getM_tvDate()Landroid/widget/TextView;"), new ReflectedProperty(SizeHistoryFragment.class, "m_tvTotalSize", "getM_tvTotalSize()Landroid/widget/TextView;"), new ReflectedProperty(SizeHistoryFragment.class, "m_tvCacheSize", "getM_tvCacheSize()Landroid/widget/TextView;"), new ReflectedProperty(SizeHistoryFragment.class, "m_tvDataSize", "getM_tvDataSize()Landroid/widget/TextView;"), new ReflectedProperty(SizeHistoryFragment.class, "m_tvCodeSize", "getM_tvCodeSize()Landroid/widget/TextView;"), new ReflectedProperty(SizeHistoryFragment.class, "m_vChart", "getM_vChart()Lcom/lorsaza/gphone/app2sd/SizeHistory/ChartView;"), new ReflectedProperty(SizeHistoryFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;"), new ReflectedProperty(SizeHistoryFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;"), new ReflectedProperty(SizeHistoryFragment.class, "m_btnHideProOnlyMask", "getM_btnHideProOnlyMask()Landroid/widget/Button;")
    };
    public static final AppDbUpdateHelper sharedLock = new AppDbUpdateHelper(3);
    public static final String TAG = SizeHistoryFragment.class.getName();
    /**
     * Receives size-flag changes from the options menu. It is null after onViewCreated, and the
     * chart refresh in onOptionsItemSelected is skipped while it is null.
     */
    public ChartState loader;
    public final ViewModelLazy viewModelLazy;
    public final ViewDelegate tvDate;
    public final ViewDelegate tvTotalSize;
    public final ViewDelegate tvCacheSize;
    public final ViewDelegate tvDataSize;
    public final ViewDelegate tvCodeSize;
    public final ViewDelegate vChart;
    public final ViewDelegate tvEmpty;
    public final ViewDelegate vProgress;
    public final ViewDelegate btnHideProOnlyMask;

    public SizeHistoryFragment() {
        final SizeHistoryFragment sizeHistoryFragment = this;

        // Each delegate holds only a view id here; it is read later through getValue together with
        // the viewProperties entry of the same name.
        this.tvDate = FragmentViews.bind(sizeHistoryFragment, 2131296641);
        this.tvTotalSize = FragmentViews.bind(sizeHistoryFragment, 2131297746);
        this.tvCacheSize = FragmentViews.bind(sizeHistoryFragment, 2131297742);
        this.tvDataSize = FragmentViews.bind(sizeHistoryFragment, 2131297744);
        this.tvCodeSize = FragmentViews.bind(sizeHistoryFragment, 2131297743);
        this.vChart = FragmentViews.bind(sizeHistoryFragment, 2131296492);
        this.tvEmpty = FragmentViews.bind(sizeHistoryFragment, 2131296695);
        this.vProgress = FragmentViews.bind(sizeHistoryFragment, 2131297657);
        this.btnHideProOnlyMask = FragmentViews.bind(sizeHistoryFragment, 2131297306);

        // The view model is built on the first getViewModel call. The producers use selectors 0, 2
        // and 1 for the store, factory and extras, in that argument order.
        final KClass kClass = ViewModelProvider.kotlinClassOf(PackageIdentity.class);

        final ViewModelOwnerProducer storeProducer = new ViewModelOwnerProducer(sizeHistoryFragment, 0);

        final ViewModelOwnerProducer extrasProducer = new ViewModelOwnerProducer(sizeHistoryFragment, 1);

        this.viewModelLazy = new ViewModelLazy(kClass, storeProducer, new ViewModelOwnerProducer(sizeHistoryFragment, 2), extrasProducer);
    }

    // Builds a label text with the size shown in bold.
    public static final Spanned formatSizeLabel(Context context, int labelRes, long size) {
        // The outer format string receives the label text and the formatted size wrapped in
        // <b>…</b>; fromHtml turns those tags into bold styling.
        return Html.fromHtml(context.getString(2131886971, context.getString(labelRes),
                StringUtils2.concat(new StringBuilder("<b>"), MiscUtils.formatSize(2, size, false), "</b>")), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * The mask button gets the `visible` value only under all of these conditions: the app context
     * reports not enabled, the chart is visible, the view model has data and is not pro, and the
     * chart's today-highlight width is positive and at least the button's height. Every other case
     * passes 4.
     */
    public final void updateHideButtonVisibility() {
        Random random = RandomHolder.sharedRandom;
        boolean enabled = MiscUtils.getAppContext().isEnabled();
        MarkerInterface[] properties = viewProperties;
        ViewDelegate buttonDelegate = this.btnHideProOnlyMask;
        int visible = 0;
        int show;
        if (!enabled && this.getChartView().getVisibility() == 0 && (Boolean) this.getViewModel().hasData.getValue()
                && !(Boolean) this.getViewModel().isPro.getValue()) {
            float todayHighlightWidth = this.getChartView().getTodayHighlightWidth();
            int height = ((Button) buttonDelegate.getValue(this, properties[8])).getHeight();
            // Both sizes must be positive, so a button with height 0 stays hidden; e.g. width 120
            // and height 48 shows it, while width 40 and height 48 does not.
            if (todayHighlightWidth > 0.0f
                    && height > 0 && todayHighlightWidth >= height) {
                show = 1;
            } else {
                show = 0;
            }
        } else {
            show = 0;
        }
        ((Button) buttonDelegate.getValue(this, properties[8])).setVisibility(show == 0 ? 4 : visible);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(2131494323, container, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131623947, menu);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        Context context = this.requireContext();
        String prefKey = PrefWnd.PREF_KEY;
        // The mask defaults to 8, so with nothing saved only the installed item is checked. Bits
        // map to items as 8 installed, 1 cache, 16 data and 32 sd.
        int sizeFlags = NotyPrefHandler.getPrefs(context).getInt("size_hist_size_flags", 8);
        MenuItem installedGroupItem = menu.findItem(2131297497);
        if (installedGroupItem != null) {
            installedGroupItem.setChecked((sizeFlags & 8) != 0);
        }
        MenuItem cacheGroupItem = menu.findItem(2131297501);
        if (cacheGroupItem != null) {
            // Titles come from entries 0, 1 and 3 of one string array; entry 2 is not used for any
            // item.
            cacheGroupItem.setTitle(context.getResources().getStringArray(2130903053)[0]);
            cacheGroupItem.setChecked((sizeFlags & 1) != 0);
        }
        MenuItem dataGroupItem = menu.findItem(2131297499);
        if (dataGroupItem != null) {
            dataGroupItem.setTitle(context.getResources().getStringArray(2130903053)[1]);
            dataGroupItem.setChecked((sizeFlags & 16) != 0);
        }
        MenuItem sdGroupItem = menu.findItem(2131297498);
        if (sdGroupItem != null) {
            sdGroupItem.setTitle(context.getResources().getStringArray(2130903053)[3]);
            sdGroupItem.setChecked((sizeFlags & 32) != 0);
        }
    }

    public final PackageIdentity getViewModel() {
        return (PackageIdentity) this.viewModelLazy.getValue();
    }

    public final ChartView getChartView() {
        MarkerInterface property = viewProperties[5];

        return (ChartView) this.vChart.getValue(this, property);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Context context = this.requireContext();
        String prefKey = PrefWnd.PREF_KEY;
        SharedPreferences prefs = NotyPrefHandler.getPrefs(context);
        int defValue = 8;
        // Each of the four items toggles its own bit: a checked item clears it, an unchecked one
        // sets it. E.g. mask 9 with the checked cache item gives 9 & -2 = 8. Other item ids return
        // false and are left to other handlers.
        int oriFlags = prefs.getInt("size_hist_size_flags", 8);
        int flags = oriFlags;
        switch (item.getItemId()) {
            case 2131297497:
                flags = item.isChecked() ? flags & -9 : flags | 8;
                break;
            case 2131297498:
                flags = item.isChecked() ? flags & -33 : flags | 32;
                break;
            case 2131297499:
                flags = item.isChecked() ? flags & -17 : flags | 16;
                break;
            case 2131297501:
                flags = item.isChecked() ? flags & -2 : flags | 1;
                break;
            default:
                return false;
        }
        // An empty mask falls back to 8. E.g. mask 8 with the installed item unchecked becomes 0
        // and then 8 again, equal to the old mask, so nothing is saved and false is returned.
        if (flags == 0) {
            flags = 8;
        }
        if (flags != oriFlags) {
            int storedFlags = (flags != 0) ? flags : defValue;
            AdSizeFactory.applyEdit(NotyPrefHandler.getPrefs(context).edit().putInt("size_hist_size_flags", storedFlags));
            // The dirty flag and new mask are set on the loader before the chart relayout and
            // loader refresh are called.
            ChartState currentLoader = this.loader;
            if (currentLoader != null) {
                currentLoader.mDirty = true;
                currentLoader.mSizeFlags = flags;
                this.getChartView().relayout();
                currentLoader.refresh();
            }
            // Rebuilds the menu, so onPrepareOptionsMenu runs again and the check marks follow the
            // saved mask.
            this.requireActivity().invalidateMenu();
            return true;
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        // The edge-insets action on the root view is wrapped in an AppCacheContinuation and handed
        // to repeatOnLifecycle with the view lifecycle owner and the STARTED state.
        EdgeInsetsApplier insetsAction = new EdgeInsetsApplier(3, view, false);
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        AppCacheContinuation block = new AppCacheContinuation(this, insetsAction, null, 15);

        LifecycleScope.repeatOnLifecycle(viewLifecycleOwner, LifecycleState.STARTED, block);
        // The chart and empty text start hidden. So do both legend views, which may be absent from
        // the layout, hence the null checks.
        this.getChartView().setVisibility(View.INVISIBLE);
        MarkerInterface[] properties = viewProperties;
        MarkerInterface property = properties[6];
        ((TextView) this.tvEmpty.getValue(this, property)).setVisibility(View.GONE);
        View firstLegend = ViewUtils.findOptionalView2(view, 2131297745);
        if (firstLegend != null) {
            firstLegend.setVisibility(View.GONE);
        }
        View secondLegend = ViewUtils.findOptionalView2(view, 2131297747);
        if (secondLegend != null) {
            secondLegend.setVisibility(View.GONE);
        }

        // Resets the reused ChartView: it sets the gesture handler, display options and a fresh
        // time scale, then clears its series.
        ChartView chartView = this.getChartView();
        chartView.gestureHandler = new StringSink(4, this);
        chartView.showDayWindow = true;
        chartView.topOffset = DeviceUtils.dpToPx(4.0f);
        chartView.showCursor = false;
        chartView.timeScale = new ChartViewState(chartView);
        chartView.invalidate();
        chartView.series.clear();
        // Minimum times start at Long.MAX_VALUE and maximum times at Long.MIN_VALUE, a pair that
        // any real time lies between.
        chartView.paddedMinTime = Long.MAX_VALUE;
        chartView.paddedMaxTime = Long.MIN_VALUE;
        chartView.dataMinTime = Long.MAX_VALUE;
        chartView.dataMaxTime = Long.MIN_VALUE;
        chartView.visibleEnd = 0L;
        chartView.visibleStart = 0L;
        chartView.cursorTime = 0L;
        chartView.touchState = 0;
        // Pending relayout and invalidate tasks are dropped, and needsRelayout is raised so the
        // chart lays out again.
        DisabledOptions.DISABLED.removeCallbacks(chartView.relayoutTask);
        DisabledOptions.DISABLED.removeCallbacks(chartView.invalidateTask);
        chartView.needsRelayout = true;

        // The loader tied to an earlier view is dropped, so menu changes skip the chart refresh
        // until it is set again.
        this.loader = null;

        ((Button) this.btnHideProOnlyMask.getValue(this, properties[8])).setOnClickListener(new HideProClickListener(0, this));

        LifecycleOwner owner = this.getViewLifecycleOwner();
        LiveData historyResult = this.getViewModel().historyResult;

        ContextCallback historyObserver = new ContextCallback(8, this, context);

        // All four observers use the view lifecycle owner. The ViewCallback selectors 0, 1 and 2
        // handle progress, has-data and pro, in that order.
        historyResult.observe(owner, new ChangeObserver(historyObserver, (byte) 1));
        StatusFlow showProgress = this.getViewModel().showProgress;
        ViewCallback progressObserver = new ViewCallback(this, (byte) 0);
        showProgress.observe(owner, new ChangeObserver(progressObserver, (byte) 1));
        StatusFlow hasData = this.getViewModel().hasData;
        ViewCallback hasDataObserver = new ViewCallback(this, (byte) 1);
        hasData.observe(owner, new ChangeObserver(hasDataObserver, (byte) 1));
        StatusFlow isPro = this.getViewModel().isPro;
        ViewCallback isProObserver = new ViewCallback(this, (byte) 2);
        isPro.observe(owner, new ChangeObserver(isProObserver, (byte) 1));
        PackageIdentity viewModel = this.getViewModel();
        List typesRequested = AppUtils.asListOrEmpty(new Integer[]{0, 1, 32});
        ObservableValue historyRequest = viewModel.historyRequest;
        SizeQuery current = (SizeQuery) historyRequest.getValue();
        SizeQuery requested = new SizeQuery(typesRequested, Long.MAX_VALUE);
        // If the view model already holds an equal request, nothing is re-emitted, so progress is
        // not raised again for the same query.
        if (CommonUtils.equalsNullSafe(current, requested)) {
            return;
        }
        // Progress is raised before the new request is set.
        viewModel.showProgress.emit(Boolean.TRUE, true);
        historyRequest.setValue(requested);
    }
}
