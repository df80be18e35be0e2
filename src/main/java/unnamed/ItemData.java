package unnamed;

import android.content.Context;

/**
 * The application's configuration handler: refresh runs the first callback when the application
 * starts and the second after a configuration change. callbackHolder, set in onCreate, brings
 * every new window to it.
 */
public final class ItemData {
    public final ConfigCallback first;
    public final ConfigCallback second;
    public final byte kind;
    public CallbackHolder callbackHolder;
    /** In its other role, the options menu a dashboard section fragment is handed (ImageFragment.setCallback). */
    public Object menu;

    public ItemData(ConfigCallback first, ConfigCallback second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public final void refresh(Context context, boolean changed) {
        (changed ? second : first).apply(context);
    }
}
