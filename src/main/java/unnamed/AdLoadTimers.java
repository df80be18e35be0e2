package unnamed;

import java.lang.ref.WeakReference;

/**
 * An ad loader's two timers: readyTask hands a cached ad to the loader, retryTask asks again for a
 * load that waited on another load of the same unit. The loader is held weakly.
 */
public final class AdLoadTimers {
    public final WeakReference<AdLoaderBase> ownerRef;
    public final Timer readyTask = new Timer(this, 0);
    public final Timer retryTask = new Timer(this, 1);

    public AdLoadTimers(AdLoaderBase owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    /** A timer of the loader; value is what TaskScheduler.schedule gave it. */
    public static final class Timer extends DelayedTask {
        public Object value;

        Timer(AdLoadTimers owner, int kind) {
            super(owner, (byte) kind);
        }

        @Override
        public void run() {
            AdLoaderBase loader = ((AdLoadTimers) target).ownerRef.get();
            Object v = value;
            value = null;
            if (loader == null || loader.destroyed) {
                return;
            }
            if (kind == 0) {
                loader.onResult((NativeAd) v);
            } else {
                loader.requestLoad(((PendingLoad) v).format, false);
            }
        }
    }
}
