/*
 * Keeps a list of app items and binds each one into a card row. The row's title and summary come
 * from the host window, and the summary adds any failure message the host recorded for that
 * package. Each checkbox mirrors whether its package is in the host's selection. onBindViewHolder
 * restores that state with the listener detached, so only real toggles reach onCheckedChanged,
 * which edits the selection and refreshes the host. submitList swaps the whole list and sends the
 * matching notices.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemLayout;

import java.util.ArrayList;

/**
 * Adapter for a list of apps with checkboxes. Toggling a box adds or removes its package in
 * host.mSelectPkgs and then refreshes the host's FAB state.
 */
public final class CheckableItemAdapter extends BaseItemAdapter implements CompoundButton.OnCheckedChangeListener {

    public final BatchAppsWnd host;
    public final ArrayList items = new ArrayList();
    public final LayoutInflater inflater;

    /**
     * The host supplies the selection, labels and failure messages, and the listener is handed to
     * the base adapter.
     */
    public CheckableItemAdapter(BatchAppsWnd host, BatchAppsWnd listener) {
        super(listener);
        this.host = host;
        this.inflater = host.getLayoutInflater();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only selectable rows get a package tag, so a box never bound as selectable has a null
        // tag and changes nothing.
        String packageName = (String) buttonView.getTag();
        if (packageName == null) {
            return;
        }
        if (isChecked) {
            host.mSelectPkgs.add(packageName);
        } else {
            host.mSelectPkgs.remove(packageName);
        }
        host.updateFabEnabled();
    }

    @Override
    public final void scrollToTop(y00 ad) {
        if (ad != null) {
            RecyclerView view = host.mRecyclerView;
            // Jumps to the first row only while a batch run is under way and the argument is
            // non-null.
            if (view != null && host.mBatchInProgress) {
                view.scrollToPosition(0);
            }
        }
    }

    @Override
    public final void onBindViewHolder(SectionViewHolder holder, int position) {
        CompoundButton buttonView;
        ListItemLayout itemLayout;
        AppItem item = (AppItem) items.get(position);
        if (item != null) {
            CheckableItemHolder viewHolder = (CheckableItemHolder) holder;
            String packageName = item.packageName;
            itemLayout = viewHolder.itemLayout;
            View card = viewHolder.card;
            buttonView = viewHolder.checkBox;
            itemLayout.updateAppearance(position, items.size());
            // Stores the holder on the card under a fixed key, and this adapter takes the card's
            // clicks.
            card.setTag(2131296435, holder);
            card.setOnClickListener(this);
            viewHolder.title.setText(host.getAppLabel(item));
            StringBuilder sb = new StringBuilder();
            sb.append(host.getAppPackage(item));
            String failureMsg = null;
            ArrayMap map = host.mFailedPkgs;
            if (map != null) {
                failureMsg = (String) map.get(packageName);
            }
            if (!TextUtils.isEmpty(failureMsg)) {
                // The failure message goes on its own line only after non-empty package text, so
                // empty package text gives just the message.
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(failureMsg);
            }
            viewHolder.summary.setText(sb.toString());
            // Detach the listener so that restoring the checked state does not count as a user change
            buttonView.setOnCheckedChangeListener(null);
            if (host.isAppSelectable(item)) {
                buttonView.setEnabled(true);
                buttonView.setChecked(host.mSelectPkgs.contains(packageName));
                buttonView.setTag(packageName);
            } else {
                buttonView.setEnabled(false);
                buttonView.setChecked(false);
            }
            buttonView.setOnCheckedChangeListener(this);
        }
    }

    public final void submitList(ArrayList newDataset) {
        ArrayList items = this.items;
        int oldSize = items.size();
        int newSize = newDataset.size();

        // Removals are reported before the list is cleared, at the positions past the new end: 5
        // old and 3 new rows give notifyItemsRemoved(3, 2).
        if (oldSize > newSize) {
            notifyItemsRemoved(newSize, oldSize - newSize);
        }
        items.clear();
        items.addAll(newDataset);
        onItemsReplaced();

        // Each branch passes the count of rows both lists share. 4 and 4 give 4. 3 old and 5 new
        // give 3, after notifyItemsInserted(3, 2). 5 old and 3 new give 3. Nothing is passed when
        // that count is zero.
        if (oldSize == newSize) {
            if (newSize > 0) notifyItemsChanged(newSize);
        } else if (oldSize < newSize) {
            notifyItemsInserted(oldSize, newSize - oldSize);
            if (oldSize > 0) notifyItemsChanged(oldSize);
        } else if (newSize > 0) {
            notifyItemsChanged(newSize);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final SectionViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates without attaching and looks up each child once, so binding needs no lookups;
        // the root itself is the ListItemLayout.
        View inflatedView = inflater.inflate(2131492950, parent, false);
        CheckableItemHolder viewHolder = new CheckableItemHolder(inflatedView);
        viewHolder.itemLayout = (ListItemLayout) inflatedView;
        viewHolder.card = (MaterialCardView) AppUiUtils.findViewByIdOrThrow(inflatedView, 2131297396);
        viewHolder.title = (TextView) AppUiUtils.findViewByIdOrThrow(inflatedView, 2131297564);
        viewHolder.summary = (TextView) AppUiUtils.findViewByIdOrThrow(inflatedView, 2131297336);
        CompoundButton checkbox = (CompoundButton) AppUiUtils.findViewByIdOrThrow(inflatedView, 2131297732);
        viewHolder.checkBox = checkbox;
        AppUiUtils.flashViewDelayed(checkbox, 24);
        return viewHolder;
    }
}
