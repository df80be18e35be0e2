package unnamed;

import android.content.Context;

/** Holds the application context for the factories that need one (TypedHolder3's default get(), UnifiedCallback). */
public final class AppHolder {
    public final Context context;

    public AppHolder(Context context) {
        this.context = context;
    }
}
