package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;

/**
 * The dashboard's figures: how many apps are installed (user and system apps) and how large and
 * how full the internal storage is, read from the package manager and the data partition.
 */
public final class DashboardViewModel extends AndroidViewModel {

    /** One reading of the figures; loading is true while a new reading is being taken. */
    public static final class State {
        public final boolean loading;
        public final int appCount;
        public final int userAppCount;
        public final int systemAppCount;
        public final long totalBytes;
        public final long freeBytes;

        public State(boolean loading, int appCount, int userAppCount, int systemAppCount, long totalBytes,
                long freeBytes) {
            this.loading = loading;
            this.appCount = appCount;
            this.userAppCount = userAppCount;
            this.systemAppCount = systemAppCount;
            this.totalBytes = totalBytes;
            this.freeBytes = freeBytes;
        }

        public State withLoading(boolean loading) {
            return new State(loading, appCount, userAppCount, systemAppCount, totalBytes, freeBytes);
        }
    }

    /** Null until the first reading starts. */
    public final ObservableValue<State> uiState = new ObservableValue<>();

    public DashboardViewModel(Application application) {
        super(application);
    }

    public boolean isLoading() {
        State state = uiState.getValue();
        return state != null && state.loading;
    }

    /** Takes a new reading in the background unless one is running. */
    public void refresh() {
        if (isLoading()) {
            return;
        }
        State last = uiState.getValue();
        uiState.setValue(last == null ? new State(true, 0, 0, 0, 0, 0) : last.withLoading(true));
        AsyncUtils.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.ioDispatcher, 0, (scope, cont) -> {
            uiState.postValue(read());
            return Unit.INSTANCE;
        }, 0);
    }

    private State read() {
        PackageManager pm = getApplication().getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        int systemApps = 0;
        for (ApplicationInfo app : apps) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps++;
            }
        }
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        return new State(false, apps.size(), apps.size() - systemApps, systemApps, fs.getTotalBytes(),
                fs.getAvailableBytes());
    }
}
