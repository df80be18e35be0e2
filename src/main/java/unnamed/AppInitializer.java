package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's in-app update state that the main windows watch (events) once they have started it. No
 * update service is here (the store's in-app update library is not served), so no event is ever
 * posted: a stand-in.
 */
public final class AppInitializer {
    private static final AppInitializer instance = new AppInitializer();

    public boolean started;
    public final MutableLiveData<Object> events = new MutableLiveData<>();

    private AppInitializer() {
    }

    public static AppInitializer get(Context context) {
        return instance;
    }
}
