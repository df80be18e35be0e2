package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's scroll listener in the two calls its subclasses answer: the new scroll state, and that
 * the list scrolled.
 */
public abstract class ScrollCallback extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onStateChanged(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScrolled(recyclerView);
    }

    public void onScrolled(RecyclerView view) {
    }

    public void onStateChanged(int state) {
    }
}
