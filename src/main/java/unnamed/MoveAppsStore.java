package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The user apps that may be moved to the SD card (their manifest allows an external install
 * location), as package names, for the dashboard's move section.
 */
public final class MoveAppsStore extends AndroidViewModel {
    public final ObservableValue<List<String>> appsValue = new ObservableValue<>();
    /** The name the group section observes appsValue under. */
    public final ObservableValue<List<String>> state = appsValue;

    public MoveAppsStore(Application application) {
        super(application);
    }

    public void refresh() {
        AsyncUtils.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.ioDispatcher, 0, (scope, cont) -> {
            List<String> movable = new ArrayList<>();
            for (PackageInfo info : getApplication().getPackageManager().getInstalledPackages(0)) {
                boolean system = info.applicationInfo != null
                        && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (!system && (info.installLocation == PackageInfo.INSTALL_LOCATION_AUTO
                        || info.installLocation == PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL)) {
                    movable.add(info.packageName);
                }
            }
            appsValue.postValue(movable);
            return Unit.INSTANCE;
        }, 0);
    }
}
