package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DataStoreHolder {
    public final String name;
    public static final KProperty[] PROPERTIES;
    public final DataStore dataStore;
    public final ThreadLocal threadLocalScope;

    static {
        PropertyReference propertyReference = new PropertyReference(DataStoreHolder.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        kotlin.jvm.internal.Reflection.property1(propertyReference);
        PROPERTIES = new KProperty[]{propertyReference};
    }

    public DataStoreHolder(Context context, String str) {
        this.name = str;
        this.threadLocalScope = new ThreadLocal();
        // The corruption handler (ComponentHolder, out of the build, over ElementNode kind 16, held nowhere): none is set.
        // Mask 8 left the scope to the delegate's default: IO with a supervisor job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        this.dataStore = (DataStore) PreferenceDataStoreDelegateKt.preferencesDataStore(str, null, new SwitchedLambda(17, this), scope).getValue(context, PROPERTIES[0]);
    }
}
