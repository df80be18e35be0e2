package unnamed;

import android.content.Context;

/**
 * How a banner ad is asked for: the context keywords (the device's locale) and the app's theme
 * name ("dark_theme" or "light_theme").
 */
public final class AdTheme {
    public final Context context;
    public final String contextKeywords;
    public final String themeName;

    public AdTheme(Context context, String contextKeywords, String themeName) {
        this.context = context;
        this.contextKeywords = contextKeywords;
        this.themeName = themeName;
    }
}
