/*
 * Runs one of two fragment steps, chosen by the variant byte fixed at construction. Variant 0
 * prepares the fragment's state handling and restores it from the registryState entry of the
 * fragment's saved bundle. Any other variant stores a host object in the fragment's HostRegistry
 * and then passes it to every registered listener.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;

public final class FragmentStateDispatcher {
    public final androidx.fragment.app.bap fragment;
    public final byte variant;

    public FragmentStateDispatcher(androidx.fragment.app.bap fragment, byte variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    public final void dispatch() {
        switch (this.variant) {
            case 0: {
                androidx.fragment.app.bap fragment = this.fragment;
                fragment.虈.鱭.鱭();
                LifecycleHelper.initialize(fragment);
                Bundle bundle = fragment.覾;
                // Null when there is no saved bundle or it has no registryState entry; the null is
                // passed on as it is.
                Bundle bundle2 = bundle != null ? bundle.getBundle("registryState") : null;
                fragment.虈.鱭(bundle2);
                return;
            }
            default: {
                androidx.fragment.app.bap fragment2 = this.fragment;
                HostRegistry hostRegistry = fragment2.驁;
                // The host is stored in the registry before the loop, so it is already set when
                // each listener runs.
                hda host = (hda) (hostRegistry.host = fragment2.case_.鷨);
                // Iteration over a CopyOnWriteArraySet works on a snapshot, so listeners added or
                // removed during the loop don't disturb it.
                for (Listener listener : (CopyOnWriteArraySet<Listener>) hostRegistry.listeners) {
                    listener.onAttach(host);
                }
                return;
            }
        }
    }
}
