package unnamed;

import android.content.Context;

/**
 * Opens the counter store of the given name, a private settings file of the app.
 */
public final class CounterStores {
    private CounterStores() {
    }

    public static CounterStore open(Context context, String name) {
        return new CounterStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
