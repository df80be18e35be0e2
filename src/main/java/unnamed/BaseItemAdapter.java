package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the batch windows' app lists (BatchAppsWnd's CheckableItemAdapter, ClearCacheWnd's
 * AppAdapter): a RecyclerView adapter whose rows hand their clicks to the window, and which may ask
 * for a native ad at the top of the list (startFor). No ad SDK is in the app: the ask loads no ad,
 * says so in the log, and the list stays as it is.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<SectionViewHolder> implements View.OnClickListener {
    /** The tag under which a row's clickable view keeps its holder. */
    public static final int TAG_HOLDER = 2131296435;

    public final ItemClickListener listener;
    /** Set once the list's ad was asked for, until release. */
    public boolean busy;

    public BaseItemAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public abstract SectionViewHolder onCreateViewHolder(ViewGroup parent);

    @NonNull
    @Override
    public final SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    /** A row's click goes to the listener with the row's holder, view and position. */
    @Override
    public void onClick(View view) {
        final Object tag = view.getTag(TAG_HOLDER);
        if (!(tag instanceof SectionViewHolder) || listener == null) {
            return;
        }
        final SectionViewHolder holder = (SectionViewHolder) tag;
        final int position = holder.getBoundPosition();
        if (position >= 0) {
            listener.onItemClick(holder, view, position);
        }
    }

    public final void notifyItemsChanged(int count) {
        notifyItemRangeChanged(0, count);
    }

    public final void notifyItemsInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    public final void notifyItemsRemoved(int position, int count) {
        notifyItemRangeRemoved(position, count);
    }

    /** Called after the rows were replaced, before they are bound again. */
    public void onItemsReplaced() {
    }

    /** Called with the list's ad when one is loaded. */
    public void scrollToTop(y00 ad) {
    }

    /** Asks for the list's ad, once until release. None loads: there is no ad SDK. */
    public final void startFor(Activity activity) {
        if (busy) {
            return;
        }
        busy = true;
        ErrorLog.log(activity, "list ad: no ad SDK in the app, no ad loaded");
    }

    public final void release() {
        busy = false;
    }
}
