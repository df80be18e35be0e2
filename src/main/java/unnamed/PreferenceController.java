/*
 * Combines several controller kinds in two untyped fields whose contents depend on the constructor
 * used. host holds a ReceiverHost, a list of ProgressItem, a lazily found HostFragment, or a
 * menu-item wrapper cache. receiverOrContext holds a Context, a FragmentActivity or a
 * MultiActionReceiver. Each method casts these fields to the type its kind expects, so calling a
 * method meant for another kind throws ClassCastException.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.Objects;

public abstract class PreferenceController implements MenuItemWrapper {
    /**
     * getFragment and wrapMenuItem fill this field lazily when it is null.
     */
    public Object host;
    public Object receiverOrContext;

    public PreferenceController(ReceiverHost fragment) {
        this.host = fragment;
    }

    public PreferenceController(int count) {
        this.host = new ArrayList<ProgressItem>();
        for (int i = 0; i < count; i++)
            ((ArrayList<ProgressItem>) this.host).add(new ProgressItem());
    }

    public PreferenceController(Context context) {
        this.receiverOrContext = context;
    }

    /**
     * Gives the position of value within a span of length range that begins at start, bounded by
     * ToastUtils.clamp to 0..1. For example, value 75 with start 50 and range 100 gives 25/100 =
     * 0.25; value 30 gives -0.2 before clamping.
     */
    public static float fractionOf(int value, int start, int range) {
        final float fract = (float) (value - start) / range;
        return ToastUtils.clamp(fract, 0f, 1f);
    }

    // The merged kinds' hooks: a kind that has no use for one keeps the empty default.
    public int getCount() { return 0; }

    public void bindItem(ViewDrawableUpdater holder) { }

    public HostFragment getFragment() {
        // On the first call this reuses a HostFragment already in the R.id.updateSettingsFragment
        // container, or creates a new one. The result is cached in host, so later calls return the
        // same object. This needs receiverOrContext to be a FragmentActivity.
        if (this.host == null) {
            final FragmentActivity activity = (FragmentActivity) this.receiverOrContext;
            int type = HostFragment.TYPE;
            final Fragment existing = activity.getSupportFragmentManager().findFragmentById(R.id.updateSettingsFragment);
            this.host = existing instanceof HostFragment ? (HostFragment) existing : new HostFragment();
        }
        return (HostFragment) this.host;
    }

    public FragmentActivity getHost() {
        return this.getFragment().getHostActivity();
    }

    public FragmentActivity requireHost() {
        return Objects.requireNonNull(getHost());
    }

    public void attachFragment() {
        final HostFragment fragment = this.getFragment();
        final FragmentActivity activity = (FragmentActivity) this.receiverOrContext;

        final FragmentManager fm = activity.getSupportFragmentManager();

        // Any fragment already in the container stops a second add, so repeated calls leave a
        // single fragment there.
        if (fm.findFragmentById(R.id.updateSettingsFragment) != null)
            return;

        final FragmentTransactionRecord transaction = new FragmentTransactionRecord(fm);
        transaction.addOperation(R.id.updateSettingsFragment, fragment, null, FragmentTransactionRecord.OP_ADD);

        FragmentUtil.commitSafely(activity, transaction);
    }

    public void onViewCreated() { }

    public void onSave() { }

    public void onRestore() { }

    public void onShow() { }

    public void onHide() { }

    public void onStart() { }

    public void onStop() { }

    public void onCreate() { }

    public void onDestroy() { }

    public void onDetach() { }

    public void onAttach() { }

    public void onPause() { }

    /** The actions the receiver kind listens for; none by default (registerReceiver then registers nothing). */
    public IntentFilter createFilter() { return new IntentFilter(); }

    @Override
    public MenuItem wrap(MenuItem item) {
        return wrapMenuItem(item);
    }

    public MenuItem wrapMenuItem(final MenuItem itemImpl) {
        if (!(itemImpl instanceof SupportMenuItem))
            return itemImpl;

        final SupportMenuItem item = (SupportMenuItem) itemImpl;
        if (this.host == null)
            this.host = new SimpleArrayMap();

        final SimpleArrayMap wrappedMenuItems = (SimpleArrayMap) this.host;

        // The cache maps each SupportMenuItem to one MenuItemWrapperICS, so wrapping the same item
        // twice returns the same wrapper. receiverOrContext must be a Context here.
        MenuItem wrappedItem = (MenuItem) wrappedMenuItems.get(item);
        if (wrappedItem == null) {
            wrappedItem = new MenuItemWrapperICS((Context) this.receiverOrContext, item);
            wrappedMenuItems.put(item, wrappedItem);
        }

        return wrappedItem;
    }

    public void removePreference(Preference preference) {
        if (preference == null)
            return;

        PreferenceGroup group;

        // The group is looked up only once the fragment holds a screen.
        if (this.getFragment().getPreferenceManager().getPreferenceScreen() != null)
            group = preference.getParent();
        else {
            group = null;
        }

        // Nothing is removed when no screen is set or when the preference has no parent.
        if (group == null)
            return;

        // Takes the preference out of its group and has the list adapter redraw the hierarchy.
        group.removePreference(preference);
    }

    public void registerReceiver() {
        // Unregistering first means repeated calls never leave two registrations. An empty filter
        // then ends with no receiver registered.
        this.unregisterReceiver();
        final IntentFilter filter = this.createFilter();
        if (filter.countActions() == 0)
            return;

        // The receiver is created once with this controller and is kept until unregisterReceiver
        // clears it.
        if (this.receiverOrContext == null)
            this.receiverOrContext = new MultiActionReceiver(0, this);

        ((ReceiverHost) this.host).context.registerReceiver((MultiActionReceiver) this.receiverOrContext, filter);
    }

    public void unregisterReceiver() {
        final MultiActionReceiver receiver = (MultiActionReceiver) this.receiverOrContext;
        if (receiver == null)
            return;

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The exception is ignored so the field below is still cleared.
        try {
            ((ReceiverHost) this.host).context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) { }

        this.receiverOrContext = null;
    }
}
