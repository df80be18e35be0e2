/*
 * Shows a storage size history chart and lets the user pick which size series it plots, held as a
 * bit mask in a shared view model. A menu click toggles one bit, saves the mask to preferences and
 * emits it to the view model. When a ChartState exists, the click also marks it dirty and redraws
 * the chart, and onPrepareOptionsMenu then re-derives every checkmark from the mask. onViewCreated
 * resets the chart to an empty state, subscribes to four view-model streams and issues the first
 * size query.
 */
package unnamed;

import android.content.Context;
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

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;

import java.util.List;
import java.util.Random;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Ref;

public final class ChartSettingsFragment extends BaseFragment {
    /**
     * Property descriptors passed to each view delegate's getValue. The code reads index 7 for the
     * chart, 8 for the empty-state text and 10 for the upgrade button, so reordering entries
     * changes which descriptor those calls receive.
     */
    public static final MarkerInterface[] PROPERTIES = {new ReflectedProperty(ChartSettingsFragment.class, "", "getM_tvDate()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_tvTotalSize", "getM_tvTotalSize()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_tvFreeSize", "getM_tvFreeSize()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_tvUsedSize", "getM_tvUsedSize()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_tvCacheSize", "getM_tvCacheSize()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_tvDataSize", "getM_tvDataSize()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_tvCodeSize", "getM_tvCodeSize()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_vChart", "getM_vChart()Lcom/lorsaza/gphone/app2sd/SizeHistory/ChartView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;"), new ReflectedProperty(ChartSettingsFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;"), new ReflectedProperty(ChartSettingsFragment.class, "m_btnHideProOnlyMask", "getM_btnHideProOnlyMask()Landroid/widget/Button;")};
    public static final AppDbUpdateHelper sCache = new AppDbUpdateHelper(12);
    public static final String TAG = ChartSettingsFragment.class.getName();
    public ChartState mState = null;
    /**
     * View delegates bound to layout ids; in the shown code they are read from onViewCreated
     * onward, after onCreateView has inflated the layout.
     */
    public final ViewDelegate m_btnHideProOnlyMask$delegate = FragmentViews.bind(this, R.id.btn_go_pro);
    public final ViewDelegate m_tvCacheSize$delegate = FragmentViews.bind(this, R.id.tv_cache_size);
    public final ViewDelegate m_tvCodeSize$delegate = FragmentViews.bind(this, R.id.tv_code_size);
    public final ViewDelegate m_tvDataSize$delegate = FragmentViews.bind(this, R.id.tv_data_size);
    public final ViewDelegate m_tvDate$delegate = FragmentViews.bind(this, R.id.tv_date);
    public final ViewDelegate m_tvEmpty$delegate = FragmentViews.bind(this, 2131296695);
    public final ViewDelegate m_tvFreeSize$delegate = FragmentViews.bind(this, R.id.tv_free_size);
    public final ViewDelegate m_tvTotalSize$delegate = FragmentViews.bind(this, R.id.tv_app2sd_size);
    public final ViewDelegate m_tvUsedSize$delegate = FragmentViews.bind(this, R.id.tv_used_size);
    public final ViewDelegate m_vChart$delegate = FragmentViews.bind(this, R.id.chart);
    public final ViewDelegate m_vProgress$delegate = FragmentViews.bind(this, 2131297657);
    /**
     * The view model is created on the first getViewModel call and cached by ViewModelLazy after
     * that.
     */
    public final ViewModelLazy local$delegate = new ViewModelLazy(ViewModelProvider.ofClass(SizeHistoryViewModel.class), new ViewModelOwnerProducer(this, 0), new ViewModelOwnerProducer(this, 2), new ViewModelOwnerProducer(this, 1));

    /**
     * Computes the new mask for one menu toggle into intHolder: a checked item has bit i2 cleared
     * from i, an unchecked one has it set. For i = 10, i2 = 2 and a checked item the result is 10
     * & ~2 = 8; for an unchecked item with i2 = 4 it is 10 | 4 = 14.
     */
    public static final void access$applyFlagToggle(Ref.IntRef intHolder, MenuItem item2, int i, int i2) {
        int i3;
        if (item2.isChecked()) {
            i3 = ~i2 & i;
        } else {
            i3 = i | i2;
        }
        intHolder.element = i3;
    }

    /**
     * Fills the size_hist_date_size_line format with the label string whose resource id is i and
     * the byte count j formatted by MiscUtils.formatFileSize, then parses the result as HTML in
     * legacy mode (flag 0).
     */
    public static final Spanned access$formatSizeText(Context ctx, int i, long j) {
        return Html.fromHtml(ctx.getString(R.string.size_hist_date_size_line, new Object[]{ctx.getString(i), StringUtils2.concat(new StringBuilder(""), MiscUtils.formatFileSize(2, j, false), "")}), 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.sz_chart_settings, container, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.size_history_chart_menu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Mask bits: 1 total, 2 cache, 4 code, 8 data, 16 data opt, 32 code opt, the same bits
        // onPrepareOptionsMenu tests.
        int currentFlags = getViewModel().getFlags();
        Ref.IntRef intHolder = new Ref.IntRef();
        switch (item.getItemId()) {
            case R.id.flag_cache:
                access$applyFlagToggle(intHolder, item, currentFlags, 2);
                break;
            case R.id.flag_code:
                access$applyFlagToggle(intHolder, item, currentFlags, 4);
                break;
            case R.id.flag_code_opt:
                access$applyFlagToggle(intHolder, item, currentFlags, 32);
                break;
            case R.id.flag_data:
                access$applyFlagToggle(intHolder, item, currentFlags, 8);
                break;
            case R.id.flag_data_opt:
                access$applyFlagToggle(intHolder, item, currentFlags, 16);
                break;
            case R.id.flag_total:
                access$applyFlagToggle(intHolder, item, currentFlags, 1);
                break;
            default:
                // Items not handled here return false so other handlers can act on them.
                return false;
        }
        // An empty mask falls back to 8 (data), so the chart never has zero series. Example: mask
        // 8 with data checked gives 8 & ~8 = 0, which becomes 8, equals the current mask and so
        // returns false below.
        if (intHolder.element == 0) {
            intHolder.element = 8;
        }
        // An unchanged mask needs no save or redraw, as in the fallback case above.
        if (intHolder.element == currentFlags) {
            return false;
        }
        SizeHistoryViewModel viewModel = getViewModel();
        int newFlags = intHolder.element;
        // Saves the mask under size_hist_size_flags before emitting it; the stored value is never
        // 0.
        AdSizeFactory.applyEdit(PrefUtils.getPrefs(viewModel.appContext).edit().putInt("size_hist_size_flags", newFlags != 0 ? newFlags : 8));
        viewModel.sizeFlags.emit(newFlags, true);
        // onViewCreated sets mState to null; while it is null, only the preference, the view model
        // and the menu change here.
        if (this.mState != null) {
            // The state is marked dirty and given the new mask before relayout and refresh, so the
            // redraw uses the new series set.
            this.mState.mDirty = true;
            this.mState.mSizeFlags = intHolder.element;
            getChart().relayout();
            this.mState.refresh();
        }
        // Rebuilding the menu makes onPrepareOptionsMenu reset the checkmarks from the new mask.
        requireActivity().invalidateMenu();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context ctx = requireContext();
        // Orientation 2 is landscape; only then does an inset applier run each time the view
        // lifecycle reaches STARTED.
        if (ctx.getResources().getConfiguration().orientation == 2) {
            EdgeInsetsApplier viewAction = new EdgeInsetsApplier(3, view, false);
            LifecycleScope.repeatOnLifecycle(getViewLifecycleOwner(), LifecycleState.STARTED, new AppCacheContinuation(this, viewAction, null, 15));
        }
        // The chart starts invisible, which keeps its layout space, and the empty text starts
        // gone; updateHideButton keeps the upgrade button hidden while the chart is not visible.
        getChart().setVisibility(View.INVISIBLE);
        ((TextView) this.m_tvEmpty$delegate.getValue(this, PROPERTIES[8])).setVisibility(View.GONE);
        ChartView chart$iv = getChart();
        chart$iv.gestureHandler = new StringSink(10, this);
        chart$iv.showDayWindow = true;
        chart$iv.topOffset = DeviceUtils.dpToPx(4.0f);
        chart$iv.showCursor = false;
        chart$iv.timeScale = new ChartViewState(chart$iv);
        chart$iv.invalidate();
        // Empties the chart. Min times start at Long.MAX_VALUE and max times at Long.MIN_VALUE, so
        // the first timestamp compared replaces both, and the visible window, cursor and touch
        // state return to zero.
        chart$iv.series.clear();
        chart$iv.paddedMinTime = Long.MAX_VALUE;
        chart$iv.paddedMaxTime = Long.MIN_VALUE;
        chart$iv.dataMinTime = Long.MAX_VALUE;
        chart$iv.dataMaxTime = Long.MIN_VALUE;
        chart$iv.visibleStart = 0;
        chart$iv.visibleEnd = 0;
        chart$iv.cursorTime = 0;
        chart$iv.touchState = 0;
        // Pending relayout and invalidate tasks are removed so none of them runs against the
        // cleared series; needsRelayout then requests a fresh layout.
        HandlerProvider mainQueue = DisabledOptions.DISABLED;
        mainQueue.removeCallbacks(chart$iv.relayoutTask);
        mainQueue.removeCallbacks(chart$iv.invalidateTask);
        chart$iv.needsRelayout = true;
        // Drops any state left from a previous view so that menu toggles cannot reach it.
        this.mState = null;
        ((Button) this.m_btnHideProOnlyMask$delegate.getValue(this, PROPERTIES[10])).setOnClickListener(new HideProClickListener(2, this));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Observers are tied to the view lifecycle owner, so they stop with this view and are
        // added again on each onViewCreated.
        ChangeObserver wrappedObserverStartingCollect = new ChangeObserver(new ContextCallback(12, this, ctx), (byte) 5);
        getViewModel().flagsState.observe(lifecycleOwner, wrappedObserverStartingCollect);
        ChangeObserver wrappedObserverStartingCollect2 = new ChangeObserver(new ToggleCallback(this, 0), (byte) 5);
        getViewModel().sizeState.observe(lifecycleOwner, wrappedObserverStartingCollect2);
        ChangeObserver wrappedObserverStartingCollect3 = new ChangeObserver(new ToggleCallback(this, 1), (byte) 5);
        getViewModel().showProMask.observe(lifecycleOwner, wrappedObserverStartingCollect3);
        ChangeObserver wrappedObserverStartingCollect4 = new ChangeObserver(new ToggleCallback(this, 2), (byte) 5);
        getViewModel().proUser.observe(lifecycleOwner, wrappedObserverStartingCollect4);
        SizeHistoryViewModel viewModel = getViewModel();
        // Requests series 0 and 1 with Long.MAX_VALUE as the query's long value. If the view model
        // already holds an equal query, as when the view is recreated, nothing is emitted.
        List list = AppUtils.asListOrEmpty(new Integer[]{0, 1});
        SizeQuery currentQuery = viewModel.selection.getValue();
        SizeQuery newQuery = new SizeQuery(list, Long.MAX_VALUE);
        if (CommonUtils.equalsNullSafe(currentQuery, newQuery)) {
            return;
        }
        viewModel.sizeState.emit(Boolean.TRUE, true);
        viewModel.selection.setValue(newQuery);
    }

    /**
     * Returns the cached view model, creating it on the first call.
     */
    public final SizeHistoryViewModel getViewModel() {
        return (SizeHistoryViewModel) this.local$delegate.getValue();
    }

    /**
     * Sets the upgrade button to VISIBLE (0) only when the app is not unlocked, the chart is
     * visible, showProMask is true, proUser is false and today's highlight is at least as wide as
     * the button is tall. In every other case it is INVISIBLE (4) and keeps its layout space.
     * Example: a width of 48 px and a height of 40 px show it; a width of 30 px, or a height of 0
     * before layout, hides it.
     */
    public final void updateHideButton() {
        Random random = RandomHolder.sharedRandom;
        boolean shouldEnable = false;
        if (!MiscUtils.getAppContext().isProUnlocked() && getChart().getVisibility() == 0 && (Boolean) getViewModel().showProMask.getValue() && !(Boolean) getViewModel().proUser.getValue()) {
            float todayWidth = getChart().getTodayHighlightWidth();
            int height = ((Button) this.m_btnHideProOnlyMask$delegate.getValue(this, PROPERTIES[10])).getHeight();
            if (todayWidth > 0.0f && height > 0 && todayWidth >= ((float) height)) {
                shouldEnable = true;
            }
        }
        ((Button) this.m_btnHideProOnlyMask$delegate.getValue(this, PROPERTIES[10])).setVisibility(shouldEnable ? 0 : 4);
    }

    public final ChartView getChart() {
        return (ChartView) this.m_vChart$delegate.getValue(this, PROPERTIES[7]);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        Context ctx = requireContext();
        int currentFlags = getViewModel().getFlags();
        MenuItem item = menu.findItem(R.id.flag_cache);
        if (item != null) {
            item.setChecked((currentFlags & 2) != 0);
        }
        MenuItem item2 = menu.findItem(R.id.flag_code);
        if (item2 != null) {
            item2.setChecked((currentFlags & 4) != 0);
        }
        MenuItem item3 = menu.findItem(R.id.flag_data);
        if (item3 != null) {
            item3.setChecked((currentFlags & 8) != 0);
        }
        MenuItem item4 = menu.findItem(R.id.flag_total);
        if (item4 != null) {
            // The total, data-opt and code-opt titles come from entries 0, 1 and 3 of
            // size_flag_names.
            item4.setTitle(ctx.getResources().getStringArray(R.array.size_flag_names)[0]);
            item4.setChecked((currentFlags & 1) != 0);
        }
        MenuItem item5 = menu.findItem(R.id.flag_data_opt);
        if (item5 != null) {
            item5.setTitle(ctx.getResources().getStringArray(R.array.size_flag_names)[1]);
            item5.setChecked((currentFlags & 16) != 0);
        }
        MenuItem item6 = menu.findItem(R.id.flag_code_opt);
        if (item6 != null) {
            item6.setTitle(ctx.getResources().getStringArray(R.array.size_flag_names)[3]);
            item6.setChecked((currentFlags & 32) != 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's menu creation and item callbacks are not invoked.
        setHasOptionsMenu(true);
    }
}
