package com.lorsaza.gphone.app2sd.main;

import unnamed.AdFragmentBase;
import unnamed.AppActionHandler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

/**
 * Started with a data URI whose host is handed to the handler. The window finishes at once when
 * the URI or host is missing.
 */
public class NotiWnd extends AdFragmentBase {
    public static final String TAG = NotiWnd.class.getSimpleName();

    public Handler handler;
    public String targetName;
    /** Set when the window was opened from a "can be moved" notice (its intent carries "ubm"). */
    public boolean startedFromNotification;

    /**
     * The notice window for an app, built as the older package receiver builds it: the package as
     * the data URI's host, its notice flags ("naf", nonzero shows the alert first) and its label
     * ("nan"). The window reads nothing of openTopWnd and single, so they are not put.
     */
    public static Intent createIntent(Context context, String pkgName, String label, int flags,
                                      boolean openTopWnd, boolean single) {
        Intent intent = new Intent(context, NotiWnd.class);
        intent.setData(Uri.parse("data://" + pkgName));
        intent.putExtra("naf", flags);
        intent.putExtra("nan", label);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new AppActionHandler(this, (byte) 2);
        startedFromNotification = getIntent().getBooleanExtra("ubm", false);

        boolean startUninst = false;
        final Uri uri = getIntent().getData();
        if (uri != null) {
            final String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                // Clears the data so a later look at this intent does not see the host again.
                getIntent().setData(null);
                Message m;
                // A nonzero "naf" sends message 102 with the flags and app name first, and keeps
                // the host in targetName for later. Otherwise message 101 goes straight to the
                // host.
                final int showAlert = getIntent().getIntExtra("naf", 0);
                if (showAlert != 0) {
                    targetName = host;
                    final String showAlertAppName = getIntent().getStringExtra("nan");
                    m = Message.obtain(handler, 102, showAlert, 0,
                            showAlertAppName);
                } else {
                    m = Message.obtain(handler, 101, host);
                }
                handler.sendMessageDelayed(m, 300);
                startUninst = true;
            }
        }
        if (!startUninst) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PersistentToast.hide(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 100 ends the flow. Result 999 continues with the stored host, or finishes if no
        // host was kept.
        if (requestCode == 100) {
            PersistentToast.hide(this);
            finish();
        } else if (requestCode == 999) {
            if (!TextUtils.isEmpty(targetName)) {
                final Message m = Message.obtain(handler, 101, targetName);
                handler.sendMessageDelayed(m, 300);
            } else {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Closes the window, after its shared-element transition when withTransition is set. */
    public final void closeWindow(boolean withTransition) {
        if (withTransition) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

}
