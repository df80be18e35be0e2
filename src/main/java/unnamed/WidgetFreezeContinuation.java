/*
 * Holds the state of a suspended widget update between resumptions. The fields keep the values
 * that must survive a suspension. invokeSuspend stores the value it is resumed with and calls
 * SettingKey.updateWidgetsSuspend again with this object.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetFreezeContinuation extends ContinuationImpl {
    public int resumeState;
    public Object result;
    public Context context;
    public AppWidgetManager appWidgetManager;
    public int[] appWidgetIds;
    public int suspendFlags;

    public WidgetFreezeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit tells the suspending function that this object is being resumed
        // rather than newly created.
        suspendFlags |= Integer.MIN_VALUE;
        SettingKey settingKey = WidgetFreezeAppsProvider.instance;
        return SettingKey.updateWidgetsSuspend(null, null, null, this);
    }
}
