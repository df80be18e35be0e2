package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Keeps a context in the language the user saved in the app (MyLocalePicker): applied when the
 * application starts (tag 0) and again after a configuration change (tag 1), which resets the
 * language to the system's.
 */
public final class ConfigCallback {
    public final CoreApplication app;
    public final byte tag;

    public ConfigCallback(CoreApplication app, byte tag) {
        this.app = app;
        this.tag = tag;
    }

    public final void apply(Context context) {
        String savedTag = LocaleStore.getSavedLocaleTag(context);
        if (!TextUtils.isEmpty(savedTag)) {
            app.localeWrapper.setLocale(context, savedTag);
        }
    }
}
