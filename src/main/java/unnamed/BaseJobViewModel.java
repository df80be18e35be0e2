/*
 * A view-model base that runs at most one coroutine job at a time, exposes a loading flag as
 * LiveData, and schedules delayed retries on a handler held in a static. launchJob does nothing
 * while the previous job is still active, so repeated calls don't stack jobs. postRetry acts only
 * once started has been set. onCleared removes both pending callbacks and cancels the job.
 * Subclasses implement fetch, which takes a flag and a continuation.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

public abstract class BaseJobViewModel extends BaseViewModel implements JobFetcher {
    public final android.content.Context scope;
    public final AtomicBoolean started;
    public Job job;
    public final MutableLiveData<Boolean> isLoading;
    public final JobCallback stopCallback;
    public final JobCallback retryCallback;


    public BaseJobViewModel() {
        Random random = RandomHolder.random;
        this.scope = MiscUtils.getAppContext();
        this.started = new AtomicBoolean(false);
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        // The stop and retry callbacks are the same JobCallback type, told apart only by the
        // second argument: 0 for stop and 1 for retry.
        this.stopCallback = new JobCallback(this, 0);
        this.retryCallback = new JobCallback(this, 1);
    }

    
    public abstract Object fetch(boolean flag, kotlin.coroutines.Continuation continuation);

    /**
     * The view-model is passed in explicitly. An active job makes this a no-op, while a null,
     * completed or cancelled job is replaced by a new launch on the main dispatcher within the
     * view-model's scope.
     */
    public static final void launchJob(BaseJobViewModel viewModel, boolean flag) {
        Job job = viewModel.job;
        if (job != null && job.isActive()) {
            return;
        }

        viewModel.job = CoroutineLauncher.launch(ToastUtils.viewModelScope(viewModel), Dispatchers2.main, 0, new BackgroundSyncTask(viewModel, flag, null, 0), 2);
    }

    public final boolean isLoadingValue() {
        return CommonUtils2.isTrue(this.isLoading.getValue());
    }

    /**
     * Loading is set before scheduling, so observers see it at once. Removing the pending retry
     * first collapses repeated calls into one retry, which fires 200 ms after the last call.
     */
    public final void postRetry() {
        if (this.started.get()) {
            this.isLoading.setValue(Boolean.TRUE);
            HandlerProvider handler = DisabledOptions.DISABLED;
            JobCallback callback = this.retryCallback;
            handler.removeCallbacks(callback);
            handler.postDelayed(callback, (long)200);
        }
    }

    @Override
    public void onCleared() {
        // The handler comes from a static field and is not tied to this instance, so both
        // callbacks are removed here to keep them from running after the view-model is cleared.
        HandlerProvider handler = DisabledOptions.DISABLED;
        JobCallback callback = this.stopCallback;
        handler.removeCallbacks(callback);
        callback = this.retryCallback;
        handler.removeCallbacks(callback);
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

    }

}
