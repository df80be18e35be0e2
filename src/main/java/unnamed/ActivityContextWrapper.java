/*
 * Context wrapper that routes system-service lookups and activity starts through hostActivity when
 * one is set, and falls back to the wrapped base context when hostActivity is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

public final class ActivityContextWrapper extends ContextWrapper
{
    public Activity hostActivity;
    
    public ActivityContextWrapper(final Context context) {
        super(context);
    }
    
    @Override
    public final Object getSystemService(final String s) {
        final Activity hostActivity = this.hostActivity;
        if (hostActivity != null) {
            return hostActivity.getSystemService(s);
        }
        return super.getSystemService(s);
    }
    
    @Override
    public final void startActivity(final Intent intent) {
        final Activity hostActivity = this.hostActivity;
        if (hostActivity != null) {
            hostActivity.startActivity(intent);
            return;
        }
        // Without a host activity the start goes through a non-Activity context, which Android
        // requires to carry FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }
}
