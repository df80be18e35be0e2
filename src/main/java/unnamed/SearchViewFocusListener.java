/*
 * Forwards focus changes to the query-text focus listener stored on a SearchView. The SearchView,
 * not the view whose focus changed, is reported as the source.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener(final SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // The listener is read on every event, so one set later takes effect, and a null listener
        // skips the call.
        final View.OnFocusChangeListener listener = this.searchView.mOnQueryTextFocusChangeListener;
        if (listener != null) {
            listener.onFocusChange(this.searchView, hasFocus);
        }
    }
}
