package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.coroutines.FlowUtil;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.List;

/**
 * The device size history window's state, shared by the window and its chart fragment: the size
 * types shown (the setting size_hist_size_flags, 8 by default), the query the chart asks for, and
 * the flags the window and the fragment set and watch.
 */
public final class SizeHistoryViewModel extends AndroidViewModel {
    public final Context appContext;
    /** Set when a reward for the size history arrives, so the chart is read again. */
    public final StatusFlow refreshFlag = new StatusFlow(Boolean.FALSE);
    /** True between the window's onStart2 and onResume2. */
    public final StatusFlow showFlag = new StatusFlow(Boolean.FALSE);
    /** True while the chart's rows are being read. */
    public final StatusFlow sizeState = new StatusFlow(Boolean.FALSE);
    /** The size type flags shown. */
    public final StatusFlow sizeFlags;
    /** Whether the pro-only part of the chart is masked. */
    public final StatusFlow showProMask = new StatusFlow(Boolean.TRUE);
    /** Whether the user has the pro version. */
    public final StatusFlow proUser = new StatusFlow(AppState.INSTANCE.proUnlocked.get());
    public final ObservableValue<SizeQuery> selection = new ObservableValue<>();
    /**
     * The rows read for the chart (StorageSizeRecord, newest first): those of the selection's types
     * up to its time, read again whenever _device_size_his changes; each read ends sizeState.
     */
    public final LiveData flagsState = Transformations.switchMap(selection, this::readRows);

    public SizeHistoryViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        sizeFlags = new StatusFlow(PrefUtils.getPrefs(appContext).getInt("size_hist_size_flags", 8));
    }

    private LiveData readRows(SizeQuery query) {
        StringBuilder sql = new StringBuilder("SELECT * FROM _device_size_his WHERE type IN (");
        List types = query.types;
        for (int i = 0; i < types.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(") AND upt_time >= ? AND upt_time <= ? ORDER BY upt_time DESC");
        DataUsageQuery rows = new DataUsageQuery(sql.toString(), types, types.size(), query.time);
        LiveData read = FlowLiveDataConversions.asLiveData(FlowUtil.createFlow(MyAppsDb.get().stats().database, false,
                new String[]{"_device_size_his"}, rows));
        return Transformations.map(read, list -> {
            sizeState.emit(Boolean.FALSE, true);
            return list;
        });
    }

    /** The size type flags shown now. */
    public final int getFlags() {
        return (Integer) sizeFlags.getValue();
    }
}
