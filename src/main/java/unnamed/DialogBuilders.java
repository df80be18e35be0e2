package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an alert dialog: create(context), then the title, view and buttons, then build() (or
 * display() to show it).
 */
public final class DialogBuilders {
    public final AlertDialog.Builder builder;

    public DialogBuilders(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static DialogBuilders create(Context context) {
        return new DialogBuilders(context);
    }

    public static DialogBuilders from(Context context) {
        return create(context);
    }

    public final DialogBuilders setMessageId(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public final DialogBuilders setPositiveId(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textId, listener);
    }

    public final DialogBuilders setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public final DialogBuilders setView(View view) {
        builder.setView(view);
        return this;
    }

    public final DialogBuilders setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public final DialogBuilders setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public final Dialog build() {
        return builder.create();
    }

    public final Dialog display() {
        return builder.show();
    }
}
