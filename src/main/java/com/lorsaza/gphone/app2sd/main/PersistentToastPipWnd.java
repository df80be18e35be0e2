/*
 * A picture-in-picture activity that keeps showing a message. It sets the text from EXTRA_MESSAGE
 * when created or re-launched with command 1 or 2. While alive it listens through pipReceiver for
 * the hide, cancel and update-progress actions, registering in onCreate and unregistering in
 * onDestroy. It finishes as soon as it leaves picture-in-picture mode.
 */
package com.lorsaza.gphone.app2sd.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

import kotlin.Lazy;
import unnamed.ObjectCallback;
import unnamed.PipToastShowCallback;
import unnamed.PipActivity;
import unnamed.ArrayUtils;
import unnamed.ViewLookup;
import unnamed.FlushTask;
import unnamed.IconCache;
import unnamed.PackageChangeReceiver;

public final class PersistentToastPipWnd extends PipActivity {
    /**
     * Extra keys and action names carry the class name as a prefix, keeping them distinct from
     * other components' strings.
     */
    public static final String EXTRA_MESSAGE = PersistentToastPipWnd.class.getName() + ".m";
    public static final String EXTRA_CMD = PersistentToastPipWnd.class.getName() + ".cmd";
    public static final ObjectCallback eventBus = new PipToastShowCallback();
    public static final FlushTask actionFactory = new FlushTask(3);
    public static final String ACTION_HIDE = PersistentToastPipWnd.class.getName() + ".ActionHide";
    public static final String ACTION_CANCEL = PersistentToastPipWnd.class.getName() + ".ActionCancel";
    public static final String ACTION_UPDATE_PROGRESS = PersistentToastPipWnd.class.getName() + ".ActionUpdateProgress";

    /**
     * Resolves the message TextView lazily, so the first access must come after setContentView.
     */
    public final Lazy messageView = 
        ArrayUtils.lazy(3, new ViewLookup(this, 9));
    public final PackageChangeReceiver pipReceiver = 
        new PackageChangeReceiver(this, (byte) 10);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pip_persistent);

        IntentFilter filter = new IntentFilter(ACTION_HIDE);
        filter.addAction(ACTION_CANCEL);
        filter.addAction(ACTION_UPDATE_PROGRESS);
        IconCache.register(this, pipReceiver, filter);

        Intent i = getIntent();
        int cmd = i.getIntExtra(EXTRA_CMD, 0);
        // A missing extra reads as 0, and any command other than 1 or 2 leaves the text unchanged.
        if (cmd == 1 || cmd == 2) {
            String m = i.getStringExtra(EXTRA_MESSAGE);
            TextView tv = (TextView)messageView.getValue();
            tv.setText(m);
        }
    }

    @Override
    public void onDestroy() {
        IconCache.unregister(this, pipReceiver);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        // A later intent delivered to the running window replaces the text, so one window can show
        // successive messages.
        int cmd = newIntent.getIntExtra(EXTRA_CMD, 0);
        if (cmd == 1 || cmd == 2) {
            String m = newIntent.getStringExtra(EXTRA_MESSAGE);
            TextView tv = (TextView)messageView.getValue();
            tv.setText(m);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Once the window leaves picture-in-picture mode, the activity ends instead of staying
        // open full-screen.
        if (! isInPictureInPictureMode) {
            finish();
        }
    }
}
