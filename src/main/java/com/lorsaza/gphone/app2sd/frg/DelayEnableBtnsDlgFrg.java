/*
 * Dialog base that, each time the dialog starts, disables whichever of its three AlertDialog
 * buttons are enabled and re-enables just those three seconds later. A Handler made in onAttach
 * carries the timed message 100. onStart records each button's state, disables the enabled ones
 * and posts the message. enableButtons restores the recorded buttons and cancels any pending
 * message, and onDetach drops the handler so that no message arrives after detach.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.base.MyBaseDlgFrg;

/**
 * Dialog whose enabled buttons are disabled when it is shown and enabled again after a short delay.
 */
public abstract class DelayEnableBtnsDlgFrg extends MyBaseDlgFrg {
    private Button positiveButton;
    private Button neutralButton;
    private Button negativeButton;
    /**
     * These record whether each button was enabled before onStart disabled it, so a button the
     * subclass had disabled stays disabled.
     */
    private boolean positiveWasEnabled;
    private boolean neutralWasEnabled;
    private boolean negativeWasEnabled;

    private Handler handler;

    /**
     * Can also be called early: it removes the pending message, so the timer does not fire
     * afterwards.
     */
    public final void enableButtons() {
        if (handler != null) {
            handler.removeMessages(100);
        }
        if (positiveButton != null && positiveWasEnabled) {
            positiveButton.setEnabled(true);
        }
        if (neutralButton != null && neutralWasEnabled) {
            neutralButton.setEnabled(true);
        }
        if (negativeButton != null && negativeWasEnabled) {
            negativeButton.setEnabled(true);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (handler == null) {
            // Handler() binds to the looper of the thread that calls onAttach, so enableButtons
            // runs on that thread.
            handler = new Handler() {
                @Override
                public final void handleMessage(Message msg) {
                    if (msg.what == 100) {
                        enableButtons();
                    }
                }
            };
        }
    }

    @Override
    public final void onDetach() {
        if (handler != null) {
            handler.removeMessages(100);
            handler = null;
        }
        super.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            // A message still pending means the buttons are still held disabled from an earlier
            // start; restoring them first keeps the new snapshot from recording them as originally
            // disabled, which would leave them off for good.
            if (handler.hasMessages(100)) {
                enableButtons();
            }
            positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveWasEnabled = positiveButton.isEnabled();
                if (positiveWasEnabled) {
                    positiveButton.setEnabled(false);
                }
            }
            neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            if (neutralButton != null) {
                neutralWasEnabled = neutralButton.isEnabled();
                if (neutralWasEnabled) {
                    neutralButton.setEnabled(false);
                }
            }
            negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeWasEnabled = negativeButton.isEnabled();
                if (negativeWasEnabled) {
                    negativeButton.setEnabled(false);
                }
            }
            handler.sendEmptyMessageDelayed(100, 1000 * 3);
        }
    }
}
