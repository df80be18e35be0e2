/*
 * Puts many unrelated Android, Compose and app callback interfaces behind one class. The byte kind
 * chooses what target holds and which branch each method takes. Each method casts target to the
 * type it expects, so a method called on an instance of the wrong kind fails with a
 * ClassCastException. Stateful kinds keep their state in target: a MutableStateFlow read by
 * getValue2 and updated by mergeValue, an access-ordered LinkedHashMap, or a LongSparseArray of
 * pointers still down that buildSnapshot reads and rewrites on each batch. The other kinds forward
 * a callback to a window, fragment, RecyclerView, Parcel or billing object.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;

// The behaviour of each instance is selected by its kind.
public class FlexibleWrapper implements androidx.core.view.DifferentialMotionFlingTarget, DiagnosticsListener, androidx.appcompat.view.menu.MenuPresenter.Callback, androidx.core.view.OnApplyWindowInsetsListener, PopupPositioner, javax.inject.Provider, AdController, PageListener, BillingEventSink, ReadyCheck, QueryTextListener {
    /**
     * Lazily created shared instance; getInstance sets it on first use and returns the same object
     * afterwards.
     */
    public static FlexibleWrapper instance;
    public static final RootTelemetryConfiguration telemetryConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    /**
     * Kind-1 constant wrapping a nine-value float array; toString reports it as "Bradford".
     */
    public static final FlexibleWrapper bradford = new FlexibleWrapper(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f}, (byte) 1);
    /**
     * Used as the resolver in the constructor's default branch when the reflective lookup throws.
     */
    public static final ServiceResolver fallbackDescriptor = null; // BasicResolver (the empty resolver) is nowhere in the tree
    /**
     * Fixed at construction; every kind-dependent method branches on it, and unlisted kinds fall
     * to each method's default path.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind, for example a Parcel for the write methods, a RecyclerView
     * for the fling methods or a LongSparseArray for buildSnapshot.
     */
    public Object target;

    public FlexibleWrapper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                if (Build.VERSION.SDK_INT >= 26) {
                    // Api26Delegate (the API 26 delegate) is nowhere in the tree.
                } else {
                    // LegacyDelegate (the older-API delegate) is nowhere in the tree.
                }
                return;
            case 12:
                // Kind 12 starts in the UnInitialized state, so the first mergeValue always
                // replaces it with the update.
                this.target = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(androidx.datastore.core.UnInitialized.INSTANCE);
                return;
            case 18: {
                // ValueStore (a managed values store entering a composition) is nowhere in the tree.
                return;
            }
            case 19:
                // accessOrder is true, so iteration runs from the least to the most recently
                // accessed entry, and get moves an entry to the end; the capacity of 0 just grows
                // on the first put.
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            case 23:
                // Kind 23 holds the previous-pointer table that buildSnapshot reads and rewrites,
                // keyed by pointer id.
                this.target = new androidx.collection.LongSparseArray(10);
                return;
            default: {
                ServiceResolver resolver;
                try {
                    // Looked up by name and invoked as a static no-argument method; any failure
                    // (class absent, method absent, invocation error) lands in the catch.
                    resolver = (ServiceResolver) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    resolver = fallbackDescriptor;
                }
                // BasicResolver.standard is placed first in the array, ahead of the looked-up or
                // fallback resolver.
                // BasicResolver.standard and CompositeResolver (the resolver chain put in target) are nowhere in the tree.
                return;
            }
        }
    }

    /**
     * Stores the caller's object as target without checking that its type matches the kind.
     */
    public FlexibleWrapper(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Sets only kind and leaves target null; getInstance builds its kind-0 instance through this
     * constructor.
     */
    public FlexibleWrapper(byte kind, boolean x) {
        this.kind = kind;
    }

    public static FlexibleWrapper getInstance() {
        FlexibleWrapper flexibleWrapper;
        // Locking on the class lock makes concurrent first calls agree on a single instance.
        synchronized (FlexibleWrapper.class) {
            if (instance == null) {
                instance = new FlexibleWrapper((byte) 0, false);
            }
            flexibleWrapper = instance;
        }
        return flexibleWrapper;
    }

    /**
     * Kind 29 wraps a keyboard controller for the given view; because View is more specific than
     * Object, a View argument always reaches this constructor rather than the kind-8 one.
     */
    public FlexibleWrapper(View view) {
        this.kind = (byte) 29;
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.SoftwareKeyboardControllerCompat controller = new androidx.core.view.SoftwareKeyboardControllerCompat(view);
            this.target = controller;
        } else {
            this.target = new androidx.core.view.SoftwareKeyboardControllerCompat(view);
        }
    }

    // BillingViewModel (kind 8's billing view model) is nowhere in the tree: the view model is held as an Object.
    public FlexibleWrapper(Object viewModel) {
        // Any single argument that is not a View picks this constructor, so kind 8 is fixed here;
        // passing a kind byte needs the two-argument form.
        this.kind = (byte) 8;
        AppScope appScope = AppScope.instance;
        this.target = viewModel;
    }

    /**
     * Needs a Parcel in target; writes one byte at the parcel's current position.
     */
    public final void writeByte2(byte b) {
        ((Parcel) this.target).writeByte(b);
    }

    public final void writeFloat2(float f) {
        ((Parcel) this.target).writeFloat(f);
    }

    /**
     * Writes a tag byte for the unit type, then the float value only when the unit type is not
     * zero.
     */
    public final void writeTypedLong(long j) {
        int b = 0;
        // Unit type 0 writes tag 0 and no float; 4294967296 (1L << 32) writes tag 1; 8589934592
        // (2L << 32) writes tag 2; any other non-zero type writes tag 0 but still writes the
        // float.
        if (!TextUnitType.isEqual(TextUnits.unitType(j), 0)) {
            if (TextUnitType.isEqual(TextUnits.unitType(j), 4294967296L)) {
                b = 1 | 1;
            } else if (TextUnitType.isEqual(TextUnits.unitType(j), 8589934592L)) {
                b = 2;
            }
        }
        writeByte2((byte) b);
        if (!TextUnitType.isEqual(TextUnits.unitType(j), 0)) {
            writeFloat2(TextUnits.value(j));
        }
    }

    /**
     * Reads the kind-12 flow without suspending; the value is whichever state mergeValue last
     * stored.
     */
    public final androidx.datastore.core.State getValue2() {
        return (androidx.datastore.core.State) ((kotlinx.coroutines.flow.MutableStateFlow) this.target).getValue();
    }

    /**
     * Merges an update into the kind-12 state flow and returns the state the flow holds
     * afterwards, or null after reporting an unknown state.
     */
    public final androidx.datastore.core.State mergeValue(androidx.datastore.core.State update) {
        kotlinx.coroutines.flow.MutableStateFlow holder = (kotlinx.coroutines.flow.MutableStateFlow) this.target;
        Object value;
        androidx.datastore.core.State next;
        Object replacement;
        // Compare-and-set loop: if another writer changes the flow between the read and the
        // compareAndSet, the loop re-reads and decides again.
        do {
            value = holder.getValue();
            next = (androidx.datastore.core.State) value;
            // A ReadException or UnInitialized state is always replaced; a Final state is kept as
            // it is.
            if (!(next instanceof androidx.datastore.core.ReadException) && !BooleanChecks.areEqual(next, androidx.datastore.core.UnInitialized.INSTANCE)) {
                if (!(next instanceof androidx.datastore.core.Data)) {
                    if (!(next instanceof androidx.datastore.core.Final)) {
                        // Any other state is one datastore does not know.
                        if (next instanceof androidx.datastore.core.State) {
                            CoroutineError.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                            return null;
                        }
                        ExceptionUtils.unreachable();
                        return null;
                    }
                } else if (update.getVersion() > ((androidx.datastore.core.Data) next).getVersion()) {
                    // A Data state is replaced only by a strictly newer version: current version 3
                    // with update version 5 stores the update, while update version 3 or 2 keeps
                    // the current Data and writes it back unchanged.
                    next = update;
                }
            } else {
                next = update;
            }
            // The flow stores null as the library's null surrogate, so a null current value is
            // compared as the surrogate, and a null next leaves the surrogate as the value to
            // write.
            replacement = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
            if (value == null) {
                value = replacement;
            }
            if (next != null) {
                replacement = next;
            }
        } while (!holder.compareAndSet(value, replacement));
        return next;
    }

    @Override
    public final String toString() {
        // Only the kind-1 bradford constant has a custom name; other kinds use Object's default
        // text.
        if (this.kind == 1) {
            return "Bradford";
        }
        return super.toString();
    }

    /**
     * Ignores every message and argument.
     */
    public void onMessage(int i, androidx.core.view.accessibility.AccessibilityNodeInfoCompat messageTarget, String str, Bundle bundle) {
    }

    /**
     * Needs a ProfileInstallReceiver in target and forwards the code as its result code.
     */
    @Override
    public final void setResult(int i, Serializable serializable) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Vertical scrolling takes precedence over horizontal; the factor is negated, and 0 is
     * returned when the layout manager scrolls on neither axis.
     */
    @Override
    public final float getScaledScrollFactor() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            return -androidx.core.view.ViewConfigurationCompat.getScaledVerticalScrollFactor(android.view.ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        }
        if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            return -androidx.core.view.ViewConfigurationCompat.getScaledHorizontalScrollFactor(android.view.ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        }
        return 0.0f;
    }

    /**
     * Sends the whole velocity to one axis, chosen as in getScaledScrollFactor: a vertical list
     * given 1500.7 flings with x velocity 0 and y velocity 1500.
     */
    @Override
    public final boolean startDifferentialMotionFling(float f) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i = 0;
        int i2;
        // The cast truncates toward zero, so a velocity between -1 and 1 becomes 0 and starts no
        // fling.
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            i = (int) f;
            i2 = 0;
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            i2 = (int) f;
        } else {
            i2 = 0;
        }
        boolean z = false;
        // When there is no velocity, the running scroll is left alone and false is returned.
        if (!(i == 0 && i2 == 0)) {
            // Any running scroll or fling is stopped before the new fling starts; the method
            // returns fling's own answer on whether it started.
            recyclerView.stopScroll();
            // RecyclerView's own fling without threshold is not public: its public fling is used.
            if (recyclerView.fling(i2, i)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void stopDifferentialMotionFling() {
        ((RecyclerView) this.target).stopScroll();
    }

    /**
     * Needs an AcknowledgeTask in target; reports the response with code 7 first, then updates the
     * license holder from the single acknowledged purchase.
     */
    public final void onPurchase(ResponseInfo responseInfo) {
        AcknowledgeTask acknowledgeTask = (AcknowledgeTask) this.target;
        BillingManager billingManager = acknowledgeTask.manager;
        billingManager.reportError(responseInfo, 7);
        PurchaseListener listener = billingManager.listener;
        SimplePurchase purchase = (SimplePurchase) acknowledgeTask.purchase;
        // getClass here fails with a NullPointerException when the manager has no listener, before
        // any license state changes.
        listener.getClass();
        ArrayList arrayList = new ArrayList();
        arrayList.add(purchase);
        RandomHolder licenseHolder = (RandomHolder) ((TypedHolder2) listener.argument).value;
        // If findProLicense returns null, the license is cleared before the purchase is applied.
        if (LicWnd.findProLicense(arrayList) != null) {
            GroupListHelper.applyPurchases(licenseHolder, arrayList);
        } else {
            LicWnd.clearLicense(licenseHolder);
        }
        // Every purchase in the one-element list is then applied with the flags true and false,
        // after the license was updated or cleared.
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            LicWnd.applyPurchase(licenseHolder, (SimplePurchase) obj, true, false);
        }
    }

    /**
     * The search box text (SearchViewMenuController) goes to notifyEvent (kinds 16 and 21).
     */
    @Override
    public final void onQueryChanged(String query) {
        notifyEvent(query);
    }

    /**
     * Kind 16 filters the hide-apps window's current page; every other kind treats target as the
     * move-apps window.
     */
    @Override
    public final void notifyEvent(String event) {
        if (this.kind == 16) {
            HideAppsWnd hideAppsWnd = (HideAppsWnd) this.target;
            int screenId = HideAppsWnd.initialCount;
            androidx.fragment.app.Fragment d = HideAppsWnd.currentFragmentOf(AppHelperUtilsWnd.getSelection(hideAppsWnd));
            // The filter is applied only when the current page is the expected fragment type;
            // otherwise the text is dropped.
            if (d instanceof ManageAllAppsFrg) {
                ((ManageAllAppsFrg) d).applyFilter(event);
            }
            return;
        }
        MoveAppsWnd moveAppsWnd = (MoveAppsWnd) this.target;
        int screenId2 = MoveAppsWnd.pageIndex;
        androidx.fragment.app.Fragment d2 = moveAppsWnd.pagerAdapter.currentFragment;
        if (d2 instanceof AppListFragment) {
            ((AppListFragment) d2).applyFilter(event);
        }
    }

    /**
     * Kind 5 forwards the index to the archive window; every other kind drives the freeze window's
     * action bar and pager.
     */
    @Override
    public final void selectTab(int i) {
        if (this.kind != 5) {
            FreezeAppsWnd freezeAppsWnd = (FreezeAppsWnd) this.target;
            int screenId = FreezeAppsWnd.DEFAULT_INDEX;
            androidx.appcompat.app.ActionBar supportActionBar = freezeAppsWnd.getSupportActionBar();
            // The action bar's navigation item is updated only while adsEnabled is false.
            if (!freezeAppsWnd.adsEnabled) {
                supportActionBar.setSelectedNavigationItem(i);
            }
            // The pager is moved only when the index differs from its current item, so selecting
            // the page already shown does nothing.
            if (i != freezeAppsWnd.viewPager.getCurrentItem()) {
                freezeAppsWnd.viewPager.setCurrentItem(i);
                return;
            }
            return;
        }
        ArchiveAppsWnd archiveAppsWnd = (ArchiveAppsWnd) this.target;
        int screenId2 = ArchiveAppsWnd.FIRST_PAGE;
        archiveAppsWnd.selectPage(i);
    }

    /**
     * Reports the submenu request as handled by returning true.
     */
    @Override
    public final boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder x) {
        // ToolbarMenuHost (appcompat's delegate with its window and closeMenu) is nowhere in the tree.
        return true;
    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder x, boolean y) {
        // ToolbarMenuHost (appcompat's delegate with its window and closeMenu) is nowhere in the tree.
    }

    /**
     * Handles no extra command and always returns false.
     */
    public boolean onExtraCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Finds no node for any id and returns null.
     */
    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat findTarget(int i) {
        return null;
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat resolveTarget(int i) {
        return null;
    }

    @Override
    public final void reload() {
        AppScope appScope = AppScope.instance;
        // This is fire-and-forget: the job runs in AppScope on the main-immediate dispatcher, and
        // reload returns without waiting.
        // ReloadTask over BillingViewModel (the reload job) is nowhere in the tree.
    }

    @Override
    public final void launchJob(ResponseInfo responseInfo) {
        // BillingResultTask over BillingViewModel (the billing-result job) is nowhere in the tree.
    }

    /**
     * Returns true for every kind.
     */
    @Override
    public final boolean isReady() {
        byte b = this.kind;
        return true;
    }

    /**
     * The current page's filter is reset with null before selection or search mode is switched on,
     * so the mode starts on an unfiltered list.
     */
    @Override
    public final void start() {
        if (this.kind == 16) {
            HideAppsWnd hideAppsWnd = (HideAppsWnd) this.target;
            int screenId = HideAppsWnd.initialCount;
            androidx.fragment.app.Fragment d = HideAppsWnd.currentFragmentOf(AppHelperUtilsWnd.getSelection(hideAppsWnd));
            if (d instanceof ManageAllAppsFrg) {
                ((ManageAllAppsFrg) d).applyFilter(null);
            }
            // Kind 16 switches selection mode on; the move-apps branch switches search mode
            // instead.
            hideAppsWnd.setSelectionMode(true);
            return;
        }
        MoveAppsWnd moveAppsWnd = (MoveAppsWnd) this.target;
        int screenId2 = MoveAppsWnd.pageIndex;
        androidx.fragment.app.Fragment d2 = moveAppsWnd.pagerAdapter.currentFragment;
        if (d2 instanceof AppListFragment) {
            ((AppListFragment) d2).applyFilter(null);
        }
        moveAppsWnd.setSearchMode(true);
    }

    /**
     * Mirrors start: the filter is reset with null, then the same mode is switched off.
     */
    @Override
    public final void stop() {
        if (this.kind == 16) {
            HideAppsWnd hideAppsWnd = (HideAppsWnd) this.target;
            int screenId = HideAppsWnd.initialCount;
            androidx.fragment.app.Fragment d = HideAppsWnd.currentFragmentOf(AppHelperUtilsWnd.getSelection(hideAppsWnd));
            if (d instanceof ManageAllAppsFrg) {
                ((ManageAllAppsFrg) d).applyFilter(null);
            }
            hideAppsWnd.setSelectionMode(false);
            return;
        }
        MoveAppsWnd moveAppsWnd = (MoveAppsWnd) this.target;
        int screenId2 = MoveAppsWnd.pageIndex;
        androidx.fragment.app.Fragment d2 = moveAppsWnd.pagerAdapter.currentFragment;
        if (d2 instanceof AppListFragment) {
            ((AppListFragment) d2).applyFilter(null);
        }
        moveAppsWnd.setSearchMode(false);
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        // SheetDialog/InsetsEdgeCallback (a bottom-sheet dialog's private edge-to-edge callback) are nowhere in the tree.
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }

    /**
     * Returns a packed pair of ints, x in the upper 32 bits and y in the lower 32, aligned from an
     * anchor read from the ClickHandler in target plus the rectangle's left and top.
     */
    @Override
    public final long computeDuration(long j, long j2, androidx.compose.ui.unit.IntRect density, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        // The packed offset gives x = offset >> 32 and y = the low 32 bits: with x 10, y 20, left
        // 100 and top 50, alignWithin receives 110 and 70.
        long offset = ((Offset2) ((ClickHandler) this.target).invoke()).packed;
        // Horizontal result in the upper 32 bits, vertical in the lower 32 bits.
        return (long) PopupPositioner.alignWithin(density.getLeft() + (int) (offset >> 32), (int) (j2 >> 32), (int) (j >> 32), layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) << 32
                | PopupPositioner.alignWithin(density.getTop() + (int) (offset & 0xffffffffL), (int) (j2 & 0xffffffffL), (int) (j & 0xffffffffL), true)
                & 0xffffffffL;
    }

    /**
     * Builds one change per pointer in the batch, pairing current data with the pointer's previous
     * uptime, position and down state from the kind-23 table.
     */
    public final SnapshotResult buildSnapshot(PointerBatch batch, PositionMapper positionMapper) {
        androidx.collection.LongSparseArray previous = (androidx.collection.LongSparseArray) this.target;
        androidx.collection.LongSparseArray changes = new androidx.collection.LongSparseArray(batch.changes.size());
        ArrayList list = batch.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            boolean z;
            PointerInput input = (PointerInput) list.get(i);
            long id = input.id;
            PreviousPointer prev = (PreviousPointer) previous.get(id);
            long a;
            long j;
            // A pointer not in the table is new: its previous uptime and position equal the
            // current ones and its previous down is false.
            if (prev == null) {
                a = input.uptime;
                j = input.position;
                z = false;
            } else {
                a = prev.uptime;
                z = prev.down;
                // The stored position is in screen coordinates and is mapped to local coordinates
                // each time it is used.
                j = positionMapper.toLocal(prev.screenPosition);
            }
            // Pointer 7 first pressed at uptime 100 gets previous uptime 100 and previous down
            // false; if still down at uptime 116, its next change has previous uptime 100 and
            // previous down true.
            changes.put(input.id, new PointerChange(input.id, input.uptime, input.position, input.down, input.pressure, a, j, z, false, input.type, input.historical, input.scrollDelta, input.originalPosition, input.motionOffset, input.motionScale));
            boolean down = input.down;
            // Only pointers still down are remembered, with their current uptime and screen
            // position, for the next batch.
            if (down) {
                previous.put(id, new PreviousPointer(input.uptime, input.screenPosition, down));
            } else {
                // Removing a released pointer means that if its id appears again, it is treated as
                // new.
                previous.remove(id);
            }
        }
        return new SnapshotResult(changes, batch);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 14: {
                return null; // AppContext/ModuleHolder/ServiceFactory (the kind-14 service factory) are nowhere in the tree
            }
            default: {
                return null; // Dependency/DependencyWrapper (the wrapped dependency) are nowhere in the tree
            }
        }
    }
}
