/*
 * Suspend lambda that asks the launcher to pin the app widget served by a given receiver class.
 * create copies the captured activity and receiver class into a fresh instance for each
 * continuation, and invoke builds that instance and runs invokeSuspend at once. The request is
 * skipped when pinning is unsupported, when a boolean stored under the class name in the
 * "_RequestPinAppWidget" settings category is true, or when Hashing.findReceiver returns non-null.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PinAppWidgetRequest extends SuspendLambdaBase implements SuspendFunction {
    public final blBaseGgFrgWnd $activity;
    public final Class $receiverCls;

    public PinAppWidgetRequest(blBaseGgFrgWnd activity, Class receiverCls, Continuation continuation0) {
        super(2, continuation0);
        this.$activity = activity;
        this.$receiverCls = receiverCls;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        return new PinAppWidgetRequest(this.$activity, this.$receiverCls, continuation0);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        PinAppWidgetRequest request = (PinAppWidgetRequest)this.create(((CoroutineScope)object0), ((Continuation)object1));
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        SdkUtils.throwIfError(object0);
        blBaseGgFrgWnd activity0 = this.$activity;
        AppWidgetManager appWidgetManager0 = AppWidgetManager.getInstance(activity0);
        if(appWidgetManager0.isRequestPinAppWidgetSupported()) {
            Class class0 = this.$receiverCls;
            String s = class0.getName();
            if(!RemoteSettings.settings.getCategory("_RequestPinAppWidget").getBoolean(s, false) && Hashing.findReceiver(activity0, class0) == null) {
                Intent intent0 = new Intent(activity0, class0);
                intent0.setAction("com.lorsaza.gphone.base.appwidget.ActionRequestPinWidget");
                // The broadcast PendingIntent targets the receiver class with the pin action and
                // request code 0. The flag set depends on the Android 12 check.
                PendingIntent pendingIntent0 = PendingIntent.getBroadcast(activity0, 0, intent0, (AppWidgetUtils.isAndroid12Sdk() ? 0xA000000 : 0x8000000));
                try {
                    appWidgetManager0.requestPinAppWidget(new ComponentName(activity0, class0), null, pendingIntent0);
                }
                catch(Exception unused_ex) {
                }
                finally {
                    // This runs in finally, so the event is recorded whether the pin request
                    // succeeds or throws. Exceptions from requestPinAppWidget are swallowed.
                    UtilityHelpers.recordPinWidgetEvent(class0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
