package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemLayout;

import java.util.ArrayList;

/**
 * ClearCacheWnd's list: a row per app with its cache size and a box that selects it for clearing.
 * Apps with cache come first and can be selected; apps without cache follow, shown disabled and
 * unchecked. A row adds the result the last run left for its app (host.pendingSizes), and its
 * text is dimmed once the app was handled in the run.
 */
public final class AppAdapter extends BaseItemAdapter implements CompoundButton.OnCheckedChangeListener {
    public final ClearCacheWnd host;
    public final LayoutInflater inflater;
    public final ArrayList<AppItem> items = new ArrayList<>();
    public final StringBuilder builder = new StringBuilder();
    /** Rows of apps without cache, and with cache (those come first). */
    public int zeroItemCount, sizedItemCount;

    public AppAdapter(ClearCacheWnd host, ClearCacheWnd listener) {
        super(listener);
        this.host = host;
        this.inflater = host.getLayoutInflater();
    }

    public static final class RowHolder extends SectionViewHolder {
        public ListItemLayout layout;
        public MaterialCardView cardView;
        public TextView nameView;
        public TextView detailsView;
        public CompoundButton checkBox;

        public RowHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The tag holds the package name and is set only on enabled rows.
        final String packageName = (String) button.getTag();
        if (packageName == null) {
            return;
        }
        if (isChecked) {
            host.selectedPackages.add(packageName);
        } else {
            host.selectedPackages.remove(packageName);
        }
        host.updateActionBar();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = inflater.inflate(2131492955, parent, false);
        final RowHolder holder = new RowHolder(view);
        holder.layout = (ListItemLayout) view;
        holder.cardView = (MaterialCardView) AppUiUtils.findViewByIdOrThrow(view, 2131297396);
        holder.nameView = (TextView) AppUiUtils.findViewByIdOrThrow(view, 2131297564);
        holder.detailsView = (TextView) AppUiUtils.findViewByIdOrThrow(view, 2131297332);
        holder.checkBox = (CompoundButton) AppUiUtils.findViewByIdOrThrow(view, 2131297728);
        AppUiUtils.flashViewDelayed(holder.checkBox, 24);
        return holder;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder base, int position) {
        final AppItem item = items.get(position);
        if (item == null) {
            return;
        }
        final String packageName = item.packageName;
        final RowHolder holder = (RowHolder) base;
        final long size = host.packageStats.sizeOf(packageName);
        // Rows without cache are counted from the end of the rows with cache.
        if (size == 0L) {
            holder.layout.updateAppearance(position - sizedItemCount, zeroItemCount);
        } else {
            holder.layout.updateAppearance(position, sizedItemCount);
        }
        holder.cardView.setTag(TAG_HOLDER, holder);
        holder.cardView.setOnClickListener(this);
        String label = item.label;
        // Ignored apps get a marker in front of their label.
        if (ClearCacheIgnoreList.isIgnored(packageName)) {
            label = StringUtils2.prependMarker("⊗ ", label);
        }
        holder.nameView.setText(label);

        final StringBuilder sb = builder;
        sb.setLength(0);
        sb.append(host.getString(2131886341));
        sb.append(" ");
        sb.append(FormatUtils.formatSize(2, size, false));
        final String result = host.pendingSizes.get(packageName);
        if (!TextUtils.isEmpty(result)) {
            sb.append('\n');
            sb.append(result);
        }
        holder.detailsView.setText(sb.toString());

        final CompoundButton checkBox = holder.checkBox;
        // The listener is off while a recycled box is set, so that does not change the selection.
        checkBox.setOnCheckedChangeListener(null);
        if (size > 0L) {
            holder.layout.setEnabled(true);
            holder.detailsView.setEnabled(!host.processedPackages.contains(packageName));
            checkBox.setEnabled(true);
            checkBox.setChecked(host.selectedPackages.contains(packageName));
            checkBox.setTag(packageName);
            checkBox.setOnCheckedChangeListener(this);
        } else {
            holder.layout.setEnabled(false);
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
            checkBox.setTag(null);
        }
    }

    /**
     * When the list shrinks, the trailing rows are removed before the items are replaced; the rows
     * both lists have are changed, extra rows inserted.
     */
    public void setItems(ArrayList<AppItem> newItems) {
        final int oldSize = items.size();
        final int newSize = newItems.size();
        if (oldSize > newSize) {
            notifyItemsRemoved(newSize, oldSize - newSize);
        }
        items.clear();
        items.addAll(newItems);
        onItemsReplaced();
        if (oldSize < newSize) {
            notifyItemsInserted(oldSize, newSize - oldSize);
            if (oldSize > 0) {
                notifyItemsChanged(oldSize);
            }
        } else if (newSize > 0) {
            notifyItemsChanged(newSize);
        }
    }

    /** Counts again the rows with and without cache, as sizes change when caches are cleared. */
    @Override
    public void onItemsReplaced() {
        int zero = 0;
        for (final AppItem item : items) {
            if (host.packageStats.sizeOf(item.packageName) == 0L) {
                ++zero;
            }
        }
        zeroItemCount = zero;
        sizedItemCount = items.size() - zero;
    }

    /** A loaded ad scrolls the list to the top while a clear was asked for. */
    @Override
    public void scrollToTop(y00 ad) {
        if (ad != null && host.recyclerView != null && host.startPending) {
            host.recyclerView.scrollToPosition(0);
        }
    }
}
