/*
 * Inserts clip content into an editable TextView. If the content's flags equal 2, the input is
 * returned unchanged. Otherwise each clip item is coerced to text: the first non-null one replaces
 * the current selection, and each later one is appended after a newline at the selection end. Null
 * is then returned to mark the content as consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver {
    public static ContentInfoCompat onReceive(View view, ContentInfoCompat contentInfo2) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            String.valueOf(contentInfo2);
        }
        ContentSource contentSource = contentInfo2.contentSource;
        if (contentSource.getFlags2() == 2) {
            return contentInfo2;
        }
        ClipData clipData = contentSource.getClipData();
        int source2 = contentSource.getSource2();
        // The view must be a TextView whose text is an Editable; any other view or text type fails
        // these casts.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item itemAt = clipData.getItemAt(i);
            CharSequence coerceToText;
            // Bit 1 of the source selects plain text, so styled results are flattened with
            // toString and no spans are pasted.
            if ((source2 & 1) != 0) {
                coerceToText = itemAt.coerceToText(context);
                if (coerceToText instanceof Spanned) {
                    coerceToText = coerceToText.toString();
                }
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            if (coerceToText != null) {
                if (!inserted) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Selection start and end may come in either order, or be -1 when there is no
                    // selection, so they are ordered and clamped. Start 5 with end 2 replaces the
                    // range 2..5, and -1 for both inserts at 0.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    inserted = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        return null;
    }
}
