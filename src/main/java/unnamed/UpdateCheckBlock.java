package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * GroupManager's update on the IO dispatcher, with the app and the two load flags; it answers
 * whether the manager's data changed. It reads the groups (activeGroupFlow), their app counts
 * (refreshFlow) and the packages of the active group (groups, sessionFlow) from the database.
 */
public final class UpdateCheckBlock extends CoroutineBase implements BinaryFunction {
    public final GroupManager manager;
    public final Context app;
    public final boolean updateUserData;
    public final boolean refreshData;

    public UpdateCheckBlock(GroupManager manager, Context app, boolean updateUserData, boolean refreshData, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.app = app;
        this.updateUserData = updateUserData;
        this.refreshData = refreshData;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new UpdateCheckBlock(manager, app, updateUserData, refreshData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateCheckBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The groups, the app count of each (by group id) and the packages of the active group.
        final MyAppsDb db = MyAppsDb.get();
        final List groups = db.groupDao().getAll();
        final Map<Long, Integer> counts = new HashMap<>();
        final ArrayList<String> members = new ArrayList<>();
        final SupportSQLiteDatabase sql = db.getOpenHelper().getReadableDatabase();
        try (Cursor cursor = sql.query("SELECT gid, COUNT(*) FROM _pkg_group GROUP BY gid")) {
            while (cursor.moveToNext()) {
                counts.put(cursor.getLong(0), cursor.getInt(1));
            }
        }
        try (Cursor cursor = sql.query("SELECT p.pkg_name FROM _pkg_group pg JOIN _pkg p ON p.pid = pg.pid WHERE pg.gid = ?",
                new Object[]{manager.getActiveGroupId()})) {
            while (cursor.moveToNext()) {
                members.add(cursor.getString(0));
            }
        }
        final boolean changed = !groups.equals(manager.getActiveGroupFlow().getValue())
                || !counts.equals(manager.refreshFlow.getValue()) || !members.equals(manager.getGroups());
        synchronized (manager.getGroups()) {
            manager.getGroups().clear();
            manager.getGroups().addAll(members);
        }
        // The group list is posted before the counts, whose observers read it.
        manager.getActiveGroupFlow().setValue(groups);
        manager.getSessionFlow().setValue(members);
        manager.refreshFlow.setValue(counts);
        return changed;
    }
}
