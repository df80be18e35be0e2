package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A launcher shortcut being put together: its label, icon and the intents it starts
 * (NotificationHelper.createShortcutResultIntent hands it to the launcher).
 */
public final class ShortcutBuilder {
    public Context context;
    public CharSequence shortLabel;
    public IconCompat icon;
    public Intent[] intents;
    public boolean alwaysBadged;
}
