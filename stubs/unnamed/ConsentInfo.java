package unnamed;

import android.content.Context;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's consent information (user-messaging-platform, which no registry
 * serves). Only the members the app's consent code uses: here consent is never required
 * (status 1, "not required"), no consent form is ever available, and an info update answers at
 * once (ConsentUpdateTask).
 */
public final class ConsentInfo {
    /** The form the SDK would have loaded: none. */
    public static final class FormState {
        public final AtomicReference<Object> reference = new AtomicReference<>();
    }

    /** The request times the SDK keeps. */
    public static final class TimeTracker {
        public final AtomicReference<Queue<Long>> timestamps = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }

    public final Object lock = new Object();
    public boolean requesting;
    public Object pendingParams;
    public final ConsentStorage storage;
    public final TimeTracker timeTracker = new TimeTracker();
    public final ConfigStore configStore = new ConfigStore();
    public final FormState state = new FormState();

    public ConsentInfo(Context context) {
        storage = new ConsentStorage(context);
    }

    public boolean isConsentRequired() {
        return false;
    }

    /** 1: consent is not required. */
    public int getConsentStatus() {
        return 1;
    }

    public int getStatus() {
        return getConsentStatus();
    }
}
