package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import java.lang.ref.WeakReference;

/**
 * The permission window's handler. Message 100 (arg1 = request code) carries the result of a
 * settings page the window opened: it closes the progress dialog shown under dialogTag meanwhile
 * and hands the request code to the window's permission requester.
 */
public final class RequestHandler extends Handler {
    private WeakReference<RuntimePermissionsWnd> wndRef;
    public String dialogTag;

    public RequestHandler(RuntimePermissionsWnd wnd) {
        super(Looper.getMainLooper());
        wndRef = new WeakReference<>(wnd);
    }

    public final RuntimePermissionsWnd getWnd() {
        return null != wndRef ? wndRef.get() : null;
    }

    /**
     * Drops the pending messages and the window; later messages find no window.
     */
    public final void release() {
        removeCallbacksAndMessages(null);
        wndRef = null;
    }

    @Override
    public void handleMessage(Message msg) {
        if (100 != msg.what) {
            return;
        }
        RuntimePermissionsWnd wnd = getWnd();
        if (null == wnd) {
            return;
        }
        if (null != dialogTag) {
            Fragment frg = wnd.getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (frg instanceof DialogFragment) {
                ((DialogFragment) frg).dismissAllowingStateLoss();
            }
            dialogTag = null;
        }
        if (null != wnd.requester) {
            wnd.requester.onSettingsResult(msg.arg1);
        }
    }
}
