package unnamed;

import android.content.Context;

import kotlin.reflect.KProperty;

public final class DataStoreHolder {
    public final String name;
    public static final KProperty[] PROPERTIES;
    public final DataStoreDelegate dataStore;
    public final ThreadLocal threadLocalScope;

    static {
        PropertyReference propertyReference = new PropertyReference(DataStoreHolder.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        ReflectionHolder.factory.getClass();
        PROPERTIES = new KProperty[]{propertyReference};
    }

    public DataStoreHolder(Context context, String str) {
        this.name = str;
        this.threadLocalScope = new ThreadLocal();
        this.dataStore = (DataStoreDelegate) StoreDelegates.createDelegate(str, new ComponentHolder(new ElementNode(16, this)), new SwitchedLambda(17, this), 8).getValue(context, PROPERTIES[0]);
    }
}
