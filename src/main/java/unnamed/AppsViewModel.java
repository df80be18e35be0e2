package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;

/**
 * The installed apps the dashboard's app sections list, loaded from the package manager. state
 * holds the last loaded list; running is true while a load runs.
 */
public final class AppsViewModel extends AndroidViewModel {
    public final ObservableValue<List<ApplicationInfo>> state = new ObservableValue<>();
    /** The name the group section observes state under. */
    public final ObservableValue<List<ApplicationInfo>> uiState = state;
    public volatile boolean running;

    public AppsViewModel(Application application) {
        super(application);
    }

    public boolean isRunning() {
        return running;
    }

    /** Loads the list again in the background unless a load is running. */
    public void refresh() {
        if (running) {
            return;
        }
        running = true;
        AsyncUtils.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.ioDispatcher, 0, (scope, cont) -> {
            List<ApplicationInfo> apps = getApplication().getPackageManager().getInstalledApplications(0);
            running = false;
            state.postValue(apps);
            return Unit.INSTANCE;
        }, 0);
    }
}
