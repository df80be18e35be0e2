package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.Objects;

public abstract class PreferenceController {
    public Object host;
    public Object receiverOrContext;

    public PreferenceController(ReceiverHost fragment) {
        this.host = fragment;
    }

    public PreferenceController(int count) {
        this.host = new ArrayList<ItemSlot>();
        for (int i = 0; i < count; i++)
            ((ArrayList<ItemSlot>) this.host).add(new ItemSlot());
    }

    public PreferenceController(Context context) {
        this.receiverOrContext = context;
    }

    public static float fractionOf(int value, int start, int range) {
        final float fract = (float) (value - start) / range;
        return ToastUtils.clamp(fract, 0f, 1f);
    }

    public abstract int getCount();

    public abstract void bindItem(ViewDrawableUpdater holder);

    public HostFragment getFragment() {
        if (this.host == null) {
            final FragmentActivity activity = (HostActivity) this.receiverOrContext;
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
        final FragmentActivity activity = (HostActivity) this.receiverOrContext;

        final FragmentManager fm = activity.getSupportFragmentManager();

        if (fm.findFragmentById(R.id.updateSettingsFragment) != null)
            return;

        final FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fm);
        transaction.addFragment(R.id.updateSettingsFragment, fragment, null);

        FragmentUtil.commitTransaction(activity, transaction);
    }

    public void onViewCreated() { }

    public abstract void onSave();

    public abstract void onRestore();

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onStart();

    public abstract void onStop();

    public void onCreate() { }

    public abstract void onDestroy();

    public abstract void onDetach();

    public abstract void onAttach();

    public abstract void onPause();

    public abstract IntentFilter createFilter();

    public MenuItem wrapMenuItem(final MenuItem itemImpl) {
        if (!(itemImpl instanceof CompatMenuItem))
            return itemImpl;

        final CompatMenuItem item = (CompatMenuItem) itemImpl;
        if (this.host == null)
            this.host = new TimestampMap(0);

        final TimestampMap wrappedMenuItems = (TimestampMap) this.host;

        MenuItem wrappedItem = (MenuItem) wrappedMenuItems.get(item);
        if (wrappedItem == null) {
            wrappedItem = new MenuItemWrapper((Context) this.receiverOrContext, item);
            wrappedMenuItems.put(item, wrappedItem);
        }

        return wrappedItem;
    }

    public void removePreference(Preference preference) {
        if (preference == null)
            return;

        String defaultKey = PreferenceConstants.DEFAULT_KEY;
        PreferenceGroup group;

        if (this.getFragment().preferenceManager.鑝 != null)
            group = preference.鰝;
        else {
            group = null;
        }

        if (group == null)
            return;

        synchronized (group) {
            preference.ス();
            if (preference.鰝 == group) {
                preference.鰝 = null;
            }
            if (group.ق.remove(preference)) {
                final String key = preference.ス;
                if (key != null) {
                    group.糶.put(key, preference.爩());
                    group.豅.removeCallbacks(group.蘳);
                    group.豅.post(group.蘳);
                }
                if (group.ఢ) {
                    preference.戄();
                }
            }
        }

        PreferenceListAdapter adapter = group.鬞;
        if (adapter != null) {
            Handler handler = adapter.handler;
            TaskRunner runnable = adapter.scheduleUpdate;
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    public void registerReceiver() {
        this.unregisterReceiver();
        final IntentFilter filter = this.createFilter();
        if (filter.countActions() == 0)
            return;

        if (this.receiverOrContext == null)
            this.receiverOrContext = new MultiActionReceiver(0, this);

        ((ReceiverHost) this.host).context.registerReceiver((MultiActionReceiver) this.receiverOrContext, filter);
    }

    public void unregisterReceiver() {
        final MultiActionReceiver receiver = (MultiActionReceiver) this.receiverOrContext;
        if (receiver == null)
            return;

        try {
            ((ReceiverHost) this.host).context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) { }

        this.receiverOrContext = null;
    }
}
