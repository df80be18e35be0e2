/*
 * Builds a notification action from a title and a PendingIntent, pairing it with a fixed drawable
 * icon and an empty extras Bundle. When the icon's type is unknown, the constructor resolves it
 * through the platform Icon. It records the resource ID only for resource icons.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

/**
 * Represents an action that's attached to a notification.
 */
public final class NotificationAction {
    public int iconResId;
    public IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean showsUserInterface;
    public boolean enabled;

    public NotificationAction(String title, PendingIntent intent) {
        // Resource lookup with null Resources and an empty package name; the ID is fixed.
        IconCompat iconCompat = IconCompat.createWithResource(null, "", 2131230878);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int type = iconCompat.mType;
            // -1 marks an unknown type, so the platform Icon is asked instead.
            if (type == -1) {
                Object obj = iconCompat.toIcon(null);
                if (Build.VERSION.SDK_INT >= 28) {
                    type = ProcessUtils.getIconType(obj);
                } else {
                    // Before API 28, Icon.getType is reached by reflection; any reflective failure
                    // leaves the type at -1, so iconResId stays 0.
                    try {
                        type = ((Integer) obj.getClass().getMethod("getType", new Class[0]).invoke(obj, new Object[0])).intValue();
                    } catch (IllegalAccessException e) {
                        Objects.toString(obj);
                        type = -1;
                    } catch (InvocationTargetException e) {
                        Objects.toString(obj);
                        type = -1;
                    } catch (NoSuchMethodException e) {
                        Objects.toString(obj);
                        type = -1;
                    }
                }
            }
            // 2 is the resource icon type, the only case with a resource ID to copy.
            if (type == 2) {
                this.iconResId = iconCompat.getResId();
            }
        }
        this.title = NotifyBuilder.limitLength(title);
        this.actionIntent = intent;
        this.extras = bundle;
        this.showsUserInterface = true;
        this.enabled = true;
    }
}
