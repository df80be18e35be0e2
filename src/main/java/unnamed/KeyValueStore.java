package unnamed;

public final class KeyValueStore {
    public final Database database;
    public final KeyCache cache;

    public KeyValueStore(Database db) {
        this.database = db;
        this.cache = new KeyCache(7);
    }

    public final void save(StoredValue value) {
        ActionLambda action = new ActionLambda(17, this, value);
        ActivityChecks.perform(this.database, false, true, action);
    }

    public final Long lookup(String str) {
        QueryLambda query = new QueryLambda(str, 6);
        return (Long) ActivityChecks.perform(this.database, true, false, query);
    }
}
