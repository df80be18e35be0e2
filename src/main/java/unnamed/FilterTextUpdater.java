/*
 * Re-runs the shared TextFilterHelper over a TextView's text on the view's Handler thread.
 * handleEvent posts this runnable. Later, run checks that the view and filter, both held weakly,
 * still exist, that this exact filter is still installed on the view, and that the view is
 * attached. Only then does it filter the whole text. The view is updated only when the helper
 * returns a different object, and the selection is carried over. Weak references let the view and
 * filter be collected while a post is pending.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterTextUpdater extends MiscUtils implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public FilterTextUpdater(TextView textView, TextInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public final void run() {
        TextView textView=(TextView) viewRef.get();
        InputFilter filter=(InputFilter) filterRef.get();
        // Either referent may have been collected between posting and running, and then there is
        // nothing to update.
        if (filter == null || textView == null) return;
        InputFilter[] filters=textView.getFilters();
        if (filters == null) return;
        boolean filterFound=false;
        for (int i=0;i<filters.length;++i) {
            // The match is by identity, so an equal but separate filter instance does not count as
            // installed.
            if (filters[i] != filter) continue;
            filterFound=true;
            break;
        }
        if (!filterFound || !textView.isAttachedToWindow()) return;
        CharSequence text=textView.getText();
        TextFilterHelper textFilterHelper=TextFilterHelper.getInstance();
        int length=0;
        if (text != null) {
            textFilterHelper.getClass();
            length=text.length();
        }
        // With null text, length stays 0 and the helper receives null with the range 0 to 0.
        CharSequence filtered=textFilterHelper.filter(text,0,length);
        if (text == filtered) return;
        // A negative offset means that end of the selection is absent. If only one end is known,
        // the selection collapses to a cursor at that offset.
        int selectionStart=Selection.getSelectionStart(filtered);
        int selectionEnd=Selection.getSelectionEnd(filtered);
        textView.setText(filtered);
        if (!(filtered instanceof Spannable)) {
        } else if (selectionStart>=0&&selectionEnd>=0) {
            Selection.setSelection((Spannable) filtered, selectionStart,selectionEnd);
        } else if (selectionStart>=0) {
            Selection.setSelection((Spannable) filtered, selectionStart);
        } else if (selectionEnd>=0) {
            Selection.setSelection((Spannable) filtered, selectionEnd);
        }
    }

    @Override
    public final void handleEvent() {
        View view=(View) viewRef.get();
        if (view == null) return;
        Handler handler=view.getHandler();
        if (handler == null) return;
        // With no view or no handler, which a detached view yields, the update is skipped.
        handler.post(this);
    }
}
