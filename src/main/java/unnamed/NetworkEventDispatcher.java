/*
 * Adapts ConnectivityManager network callbacks to several receivers, chosen by the type byte and
 * cast from target in each branch. Type 0 turns capability changes and losses into constraint
 * satisfied or unsatisfied values for a CoroutineStateLambda. Type 1 pushes a network state into a
 * NetworkStateTracker. Type 2 launches a block on ld2 stamped with elapsed realtime. Type 3 keeps
 * the latest network and capabilities on an ae2 under its lock. Type 4 asks Chromium's
 * NetworkChangeNotifierAutoDetect to recheck the connection type. Callbacks a type does not handle
 * fall through to the platform default, except onLost, whose default branch calls
 * onAvailable(null).
 */
package unnamed;

import ads_mobile_sdk.ad2;
import ads_mobile_sdk.ae2;
import ads_mobile_sdk.f34;
import ads_mobile_sdk.j21;
import ads_mobile_sdk.ld2;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import org.chromium.net.NetworkChangeNotifierAutoDetect;

public final class NetworkEventDispatcher extends ConnectivityManager.NetworkCallback {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Must match the type given with it, or the cast in the callback throws ClassCastException.
     */
    public final Object target;
    // Selects how the events are forwarded to the target.
    public final byte type;

    public NetworkEventDispatcher(final Object target, final byte type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type 0, so the target is used as the constraint callback.
     */
    public NetworkEventDispatcher(final CoroutineStateLambda target) {
        super();
        this.type = DEFAULT_TYPE;
        this.target = target;
    }

    @Override
    public final void onAvailable(final Network network) {
        switch (this.type) {
            default: {
                super.onAvailable(network);
                return;
            }
            case 4: {
                final NetworkChangeNotifierAutoDetect networkChangeNotifierAutoDetect = (NetworkChangeNotifierAutoDetect)this.target;
                // Events that arrive while the notifier is not registered are ignored.
                if (networkChangeNotifierAutoDetect.mRegistered) {
                    NetworkChangeNotifierAutoDetect._$$Nest$mconnectionTypeChanged(networkChangeNotifierAutoDetect);
                }
                return;
            }
            case 2: {
                final HistoryUpdateScheduler scheduler = DispatcherRegistry.primary;
                final ld2 monitor = (ld2)this.target;
                monitor.c.getClass();
                // The timestamp is taken when the callback arrives and passed into the block, so
                // the recorded time is the callback's, not the time the block runs.
                final long elapsed = DurationConversions.toDuration(SystemClock.elapsedRealtime(), TimeUnits.MILLISECONDS);
                final DispatcherHandle dispatcher = j21.a;
                // onCapabilitiesChanged and onLost repeat this type-2 pattern: onAvailable passes
                // the network, capability changes pass the network and capabilities, and loss
                // passes neither.
                f34.a(monitor.b, null, new ad2(monitor, elapsed, network, null), 3);
                return;
            }
        }
    }

    @Override
    public final void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        switch (this.type) {
            default: {
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
            }
            case 3: {
                // Locking the target writes network and capabilities as a pair, so code
                // synchronizing on the same object never sees one without the other.
                synchronized (this.target) {
                    final ae2 connectivityHolder = (ae2)this.target;
                    connectivityHolder.d = network;
                    connectivityHolder.c = networkCapabilities;
                }
                return;
            }
            case 2: {
                final HistoryUpdateScheduler scheduler = DispatcherRegistry.primary;
                final ld2 monitor = (ld2)this.target;
                monitor.c.getClass();
                final long elapsed = DurationConversions.toDuration(SystemClock.elapsedRealtime(), TimeUnits.MILLISECONDS);
                final DispatcherHandle dispatcher = j21.a;
                f34.a(monitor.b, null, new SharedCoroutineBlock(monitor, elapsed, network, networkCapabilities, null, (byte)2), 3);
                return;
            }
            case 1: {
                final WorkLogger logger = WorkLogger.get();
                final int tag = NetworkStateReader.tag;
                networkCapabilities.toString();
                logger.getClass();
                final NetworkStateTracker tracker = (NetworkStateTracker)this.target;
                // Reads the state again from the connectivity manager rather than from the
                // capabilities passed in.
                tracker.setState(NetworkStateReader.readState(tracker.connectivityManager));
                return;
            }
            case 0: {
                final WorkLogger logger = WorkLogger.get();
                final int tag = NetworkRequestTracker.tag;
                logger.getClass();
                ((CoroutineStateLambda)this.target).invoke((Object)ConstraintSatisfied.INSTANCE);
                return;
            }
        }
    }

    @Override
    public final void onLinkPropertiesChanged(final Network network, final LinkProperties linkProperties) {
        switch (this.type) {
            default: {
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
            }
            case 4: {
                // A link change is treated like availability; null is passed because the type-4
                // branch of onAvailable does not read the network.
                this.onAvailable((Network)null);
                return;
            }
        }
    }

    @Override
    public final void onLost(final Network network) {
        switch (this.type) {
            default: {
                // For type 4 this rechecks the connection type. Types outside 0 to 4 end in
                // super.onAvailable.
                this.onAvailable((Network)null);
                return;
            }
            case 3: {
                synchronized (this.target) {
                    // Clears only when the lost network is the stored one, so losing some other
                    // network keeps the current pair.
                    if (network.equals(((ae2)this.target).d)) {
                        final ae2 connectivityHolder = (ae2)this.target;
                        connectivityHolder.d = null;
                        connectivityHolder.c = null;
                    }
                }
                return;
            }
            case 2: {
                final HistoryUpdateScheduler scheduler = DispatcherRegistry.primary;
                final ld2 monitor = (ld2)this.target;
                monitor.c.getClass();
                final long elapsed = DurationConversions.toDuration(SystemClock.elapsedRealtime(), TimeUnits.MILLISECONDS);
                final DispatcherHandle dispatcher = j21.a;
                f34.a(monitor.b, null, new DispatchedCoroutineBlock(monitor, elapsed, null, (byte)6), 3);
                return;
            }
            case 1: {
                final WorkLogger logger = WorkLogger.get();
                final int tag = NetworkStateReader.tag;
                logger.getClass();
                ((NetworkStateTracker)this.target).setState(new NetworkState(false, false, false, false));
                return;
            }
            case 0: {
                final WorkLogger logger = WorkLogger.get();
                final int tag = NetworkRequestTracker.tag;
                logger.getClass();
                ((CoroutineStateLambda)this.target).invoke((Object)new ConstraintUnsatisfied(7));
                return;
            }
        }
    }
}
