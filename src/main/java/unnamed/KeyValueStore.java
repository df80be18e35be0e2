package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.Preference;

public final class KeyValueStore {
    public final RoomDatabase database;
    // nothing constructs it; KeyCache, QueryLambda and ActivityChecks.perform (room's insert adapter, query lambda and DBUtil.performBlocking) are held nowhere
//    public final KeyCache cache;

    public KeyValueStore(RoomDatabase db) {
        this.database = db;
//        this.cache = new KeyCache(7);
    }

    public final void save(Preference value) {
        ActionLambda action = new ActionLambda(17, this, value);
//        ActivityChecks.perform(this.database, false, true, action);
    }

    public final Long lookup(String str) {
//        QueryLambda query = new QueryLambda(str, 6);
//        return (Long) ActivityChecks.perform(this.database, true, false, query);
        return null;
    }
}
