package unnamed;

/**
 * One row of the device storage size history (_device_size_his): when it was taken, the storage
 * type, the total and used bytes and the code, data and cache bytes, and the row id.
 */
public final class StorageSizeRecord {
    public final long updateTime;
    public final int type;
    public final long total;
    public final long used;
    public final long code;
    public final long data;
    public final long cache;
    public final long id;

    public StorageSizeRecord(long updateTime, int type, long total, long used, long code, long data, long cache, long id) {
        this.updateTime = updateTime;
        this.type = type;
        this.total = total;
        this.used = used;
        this.code = code;
        this.data = data;
        this.cache = cache;
        this.id = id;
    }
}
