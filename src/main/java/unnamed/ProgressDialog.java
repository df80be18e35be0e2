/*
 * A modal progress dialog built on AlertDialogImpl, with the static show4 factory creating,
 * configuring and showing one indeterminate, non-cancelable instance. Until onCreate inflates the
 * layout, progressBar is null, so setters keep message, indeterminate and progress in fields.
 * onCreate then hands the inflated view to alertParams as the custom view and replays the stored
 * values onto the real widgets before the superclass call. show skips display over an invalid
 * activity window and swallows errors from showing.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.NumberFormat;

public final class ProgressDialog extends AlertDialogImpl {

    public TextView messageView;
    public ProgressBar progressBar;
    public String message;
    public boolean indeterminate;
    public int progress;
    public int secondaryProgress;

    public ProgressDialog(Context context) {
        super(context, 0);
        NumberFormat.getPercentInstance().setMaximumFractionDigits(0);
    }

    public static ProgressDialog show4(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        // On a freshly built dialog, onCreate has not run, so progressBar is null and the text is
        // held in message for onCreate to apply.
        if (dialog.progressBar != null) {
            dialog.messageView.setText(message);
        } else {
            dialog.message = message;
        }

        if (dialog.progressBar != null) {
            dialog.progressBar.setIndeterminate(true);
        } else {
            dialog.indeterminate = true;
        }

        // With cancel disabled and no cancel listener, the back key cannot close it, so the caller
        // must dismiss the returned dialog.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(null);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int[] attrs = StyleAttrs.ATTRS;
        // Picks one of two layout resources from a boolean theme attribute, treating an absent
        // attribute as false.
        int resourceId = ThemeUtils.resolveThemeBoolean(this.getContext().getTheme(), 2130969381, false) ? 2131493322 : 2131493330;
        View view = LayoutInflater.from(this.getContext()).inflate(resourceId, null);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
        this.messageView = (TextView) view.findViewById(R.id.message);
        AlertParams params = this.alertParams;
        params.customView = view;
        params.forceInverseBackground = false;
        // Replays a stored value onto the bar; incrementProgressBy adds to the bar's starting
        // value rather than setting it.
        if (this.progress > 0) {
            if (this.progressBar != null) {
                this.progressBar.incrementProgressBy(this.progress);
            } else {
                this.progress <<= 1;
            }
        }

        if (this.secondaryProgress > 0) {
            if (this.progressBar != null) {
                this.progressBar.incrementSecondaryProgressBy(this.secondaryProgress);
            } else {
                this.secondaryProgress <<= 1;
            }
        }

        if (this.message != null) {
            if (this.progressBar != null) {
                this.messageView.setText(this.message);
            } else {
                this.message = this.message;
            }
        }

        if (this.progressBar != null) {
            this.progressBar.setIndeterminate(this.indeterminate);
        } else {
            this.indeterminate = this.indeterminate;
        }

        // The superclass call comes after alertParams is filled, so the custom view and background
        // flag are already in place when it runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        // The context may wrap an activity; unwrapping lets the check find it, and the dialog is
        // not shown when WndUtils reports that activity's window invalid.
        Context context = WndUtils.unwrapContext(this.getContext());
        if (context instanceof Activity) {
            if (WndUtils.IsWndInvalid(context)) {
                return;
            }
        }
        // show returns normally either way, so a caller gets no signal that the dialog failed to
        // appear.
        try {
            super.show();
        } catch (Exception e) {
            // failures to show are ignored
        }
    }

    /** The dialog's own key handling, for the key-event dispatcher of its window. */
    public boolean handleKeyEvent(android.view.KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
