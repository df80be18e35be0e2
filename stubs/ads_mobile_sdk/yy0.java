package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.LoadedConfig;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The ad loader. The stand-in loads no ad: a load returns at once and says so.
 */
public final class yy0 {
    public static Object a(yy0 loader, od request, LoadedConfig config, boolean create, Continuation continuation) {
        android.util.Log.i("ads", "stand-in ads SDK: no ad is loaded");
        return Unit.INSTANCE;
    }
}
