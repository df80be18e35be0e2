package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A wait dialog: a spinning progress bar beside a message. Its views exist once the dialog is
 * created; until then the message and the indeterminate flag are kept in pendingMessage and
 * pendingIndeterminate, and applied when the views are made.
 */
public final class WaitProgressDialog extends AlertDialog {
    public ProgressBar progressBar;
    public TextView messageView;
    public CharSequence pendingMessage;
    public boolean pendingIndeterminate;

    public WaitProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Context context = getContext();
        final int padding = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(pendingIndeterminate);
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(pendingMessage);
        layout.addView(progressBar);
        layout.addView(messageView);
        setView(layout);
        super.onCreate(savedInstanceState);
    }
}
