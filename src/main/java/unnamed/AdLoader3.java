package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Job;

public abstract class AdLoader3 {
    public Job job;
    public Holder host;
    /**
     * Starts at -1 so that the first scheduleRetry() passes a count of 0.
     */
    public int retryCount = -1;

    /**
     * Runs this step on the start window. Every step ends by handing over (scheduleRetry) or by
     * taking the window over until it proceeds. The ad step's body is EmptyTemplate's; the
     * other steps are StartupFlowAction's.
     */
    public abstract void initAds(final IntentExtras2 activity);

    public static void scheduleTimeout(final AdLoader3 loader) {
        final var delayTime = TimeUnit.SECONDS.toMillis(15);
        // Cancelling first means job only ever tracks the latest timeout.
        loader.cancelJob();
        // Requires host to be non-null. Unlike scheduleRetry(), this dereferences it
        // unconditionally.
        loader.job = AsyncUtils.launch(LifecycleOwnerKt.getLifecycleScope((IntentExtras2) loader.host.owner),
            null, 0, new TimeoutTask(delayTime, loader, null, (byte) 9), 3);
    }

    public final void scheduleRetry() {
        cancelJob();
        final var host = this.host;
        if (null != host) {
            final var scope = LifecycleOwnerKt.getLifecycleScope((IntentExtras2) host.owner);
            // retryCount itself is not changed here. Only the next value is handed to the task.
            final var nextCount = retryCount + 1;
            AsyncUtils.launch(scope, CoroutineDispatchers.mainDispatcher, 0,
                new RetryTask(host, this, nextCount, null, (byte) 4), 2);
        }
    }

    /**
     * Hands over to the next step: the name the consent callback uses for scheduleRetry.
     */
    public final void proceed() {
        scheduleRetry();
    }

    public final void cancelJob() {
        final var task = job;
        if (null != task) {
            task.cancel(null);
        }
        // Cleared even when there was no job to cancel.
        job = null;
    }
}
