package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.main.PersistentToastPipWnd;

/**
 * The PiP text toast's show, posted by PersistentToastSrvc.show on HandlerProvider.handler with the
 * text as the message's obj: it starts PersistentToastPipWnd with command 1 and that text.
 */
public final class PipToastShowCallback implements ObjectCallback {
    @Override
    public void accept(Object obj) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        Intent i = new Intent(context, PersistentToastPipWnd.class);
        i.putExtra(PersistentToastPipWnd.EXTRA_CMD, 1);
        i.putExtra(PersistentToastPipWnd.EXTRA_MESSAGE, (String) obj);
        // Started from the application context, so it needs a task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void run() {
        // Posted only through sendMessageDelayed, which calls accept with the text.
    }
}
