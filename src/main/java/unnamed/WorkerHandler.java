package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.accessibility.AccessibilityEvent;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;

/**
 * The accessibility service's handler on its own worker thread: each message carries a copy of an
 * event (obj), which becomes the service's last event, and its what (MSG_EVENT or a retry) picks
 * how the service handles the window.
 */
public final class WorkerHandler extends Handler {
    public final AutoAccessSrvc service;
    public final HandlerThread thread;

    public WorkerHandler(AutoAccessSrvc service, Looper looper, HandlerThread thread) {
        super(looper);
        this.service = service;
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof AccessibilityEvent) {
            service.lastEvent = (AccessibilityEvent) msg.obj;
        }
        AutoAccessSrvc.handleWindowEvent(service, msg.what);
    }
}
