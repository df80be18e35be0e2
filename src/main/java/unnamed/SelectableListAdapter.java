/*
 * RecyclerView adapter for the batch clear screen. Each row shows an app's label, a size line with
 * an optional result line, and a checkbox. Items whose size in the host's sizeCache is zero are
 * counted apart in setItems, drawn disabled and unchecked, and given positions within their own
 * group, while the other items stay selectable. Checkbox changes write into the host's
 * selectedPackages and ask it to refresh its summary. setItems replaces the list and sends insert,
 * remove and change notifications for the difference in size.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class SelectableListAdapter extends AbsAppListAdapter implements CompoundButton.OnCheckedChangeListener
{

    public final BatchClearActivity host;
    public final LayoutInflater inflater;
    public final ArrayList<AppEntry> items = new ArrayList<>();
    /**
     * Buffer for the details text, reused and reset at the start of every bind.
     */
    public final StringBuilder builder;
    /**
     * Set by setItems: zeroItemCount counts items of size zero, uncheckedCount counts the rest,
     * and dividerPosition is the last index of the non-zero group, or -1 when either group is
     * empty.
     */
    public int zeroItemCount, uncheckedCount, dividerPosition;
    public SelectableListAdapter(BatchClearActivity host, BatchClearActivity context)
    {
        super(context);

        this.host = host;

        this.inflater = host.getLayoutInflater();
        this.builder = new StringBuilder();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // The tag is the package name set during binding; a button without one is ignored.
        String packageName = (String)button.getTag();
        if (packageName == null)
        {
            return;
        }
        BatchClearActivity host = this.host;

        Set<String> selectedPackages = host.selectedPackages;
        if (isChecked)
        {
            selectedPackages.add(packageName);
        }
        else
        {
            selectedPackages.remove(packageName);
        }

        host.updateSelectionSummary();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder base, int position)
    {
        AppEntry item = items.get(position);
        if (item == null)
        {
            return;
        }
        String packageName = item.packageName;
        BatchClearActivity host = this.host;
        View respective;
        long size;
        TextView jResultTextView;
        ListItemLayout card;
        CompoundButton jCheckBox;

        ItemViewHolder holder = ((ItemViewHolder)(base));
        respective = holder.cardView;
        card = holder.layout;
        // The size decides both the row's group and whether the row can be selected.
        size = host.sizeCache.getSize(packageName);

        // Positions below uncheckedCount are taken as the non-zero group, so this index math
        // expects non-zero items first. Example: 5 items with 2 of size zero give uncheckedCount
        // 3, so the zero item at position 4 passes (1, 2) and a non-zero item at position 1 passes
        // (1, 3).
        if (size == 0L)
        {
            card.驎(position - uncheckedCount, zeroItemCount);
        }
        else
        {
            card.驎(position, uncheckedCount);
        }

        jResultTextView = holder.detailsView;
        jCheckBox = holder.checkBox;
        // The row stores its holder under a view-tag key and sends its clicks to this adapter.
        respective.setTag(2131296431, holder);
        respective.setOnClickListener(this);
        String displayLabel = item.displayLabel;
        // Packages on the ignore list get a "⊗ " marker in front of their label.
        if (IgnoredPackages.isIgnored(packageName))
        {
            displayLabel = StringUtils2.prependMarker("⊗ ", displayLabel);
        }
        holder.nameView.setText(displayLabel);

        // The details text is the resource label, a space and the size formatted by MiscUtils.
        // When the host has a non-empty result for the package, a newline and that result follow.
        StringBuilder sb = builder;
        sb.setLength(0);
        sb.append(host.getString(2131886341));
        sb.append(" ");
        sb.append(MiscUtils.formatFileSize(2, size, false));

        String result = (String)host.resultCache.get(packageName);
        if (!TextUtils.isEmpty(result))
        {
            sb.append('\n');
            sb.append(result);
        }

        jResultTextView.setText(sb.toString());
        if (size > 0L)
        {
            if (card != null)
            {
                ViewUtils.setEnabledWithAlpha(card, true);
            }

            card.setEnabled(true);
            // The details line is disabled once the package is in completedPackages.
            jResultTextView.setEnabled(!host.completedPackages.contains(packageName));
            // The listener is removed before setChecked so restoring a recycled row's state
            // doesn't fire onCheckedChanged and alter selectedPackages; it is reattached after the
            // tag is set.
            jCheckBox.setOnCheckedChangeListener(null);
            jCheckBox.setChecked(host.selectedPackages.contains(packageName));
            jCheckBox.setTag(packageName);
            jCheckBox.setOnCheckedChangeListener(this);
            return;
        }
        if (card != null)
        {
            ViewUtils.setEnabledWithAlpha(card, false);
        }
        // Zero-size rows are disabled and shown unchecked, and the listener stays detached so the
        // forced false never removes a selection.
        card.setEnabled(false);
        jCheckBox.setOnCheckedChangeListener(null);
        jCheckBox.setChecked(false);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent)
    {
        View view = inflater.inflate(2131492955, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.layout = (ListItemLayout)view;
        holder.cardView = (MaterialCardView)ViewUtils.findView(view, 2131297396);
        holder.nameView = (TextView)ViewUtils.findView(view, 2131297564);
        holder.detailsView = (TextView)ViewUtils.findView(view, 2131297332);
        CompoundButton checkBox = (CompoundButton)ViewUtils.findView(view, 2131297728);
        holder.checkBox = checkBox;
        ViewUtils.setTouchTargetSize(checkBox, 24);
        return holder;
    }

    @Override
    public void onListChanged(ItemBinding newBinding)
    {
        // 玃(0) is called only when the binding is non-null, the RecyclerView exists and the host's
        // clearRequested flag is set.
        if (newBinding != null)
        {
            BatchClearActivity host = this.host;
            RecyclerView recyclerView = host.recyclerView;
            if (recyclerView != null && host.clearRequested)
            {
                recyclerView.玃(0);
            }
        }
    }

    /**
     * Replaces the contents and recomputes the group counts. Rows past the new size are removed
     * first, and the rest are reported as changed or inserted.
     */
    public void setItems(ArrayList<AppEntry> items)
    {
        ArrayList<AppEntry> localItems = this.items;
        int existingSize = localItems.size();
        int size = items.size();

        // Example: going from 10 items to 6 removes 4 rows starting at index 6, and the 6
        // remaining rows are then refreshed.
        if (existingSize > size)
        {
            removeRange(size, existingSize - size);
        }
        localItems.clear();
        localItems.addAll(items);

        Iterator<AppEntry> iterator = items.iterator();
        this.zeroItemCount = 0;

        while (iterator.hasNext())
        {
            AppEntry item = iterator.next();
            if (this.host.sizeCache.getSize(item.packageName) == 0L)
            {
                zeroItemCount += 1;
            }
        }
        uncheckedCount = items.size() - this.zeroItemCount;
        // Example: 5 items with 2 of size zero give dividerPosition 2, while all zero or none zero
        // gives -1.
        dividerPosition = (this.zeroItemCount == 0 || this.uncheckedCount == 0) ? -1 : this.uncheckedCount - 1;

        updateDividerPosition();
        if (existingSize == size)
        {
            if (size > 0)
            {
                notifyItemRangeChanged(size);
            }
            return;
        }
        // Growing from 3 to 5 inserts 2 rows at index 3 and then refreshes the old 3; an empty old
        // list sends only the insert.
        if (existingSize < size)
        {
            notifyItemRangeInserted(existingSize, size - existingSize);
            if (existingSize > 0)
            {
                notifyItemRangeChanged(existingSize);
            }
            return;
        }
        if (size > 0)
        {
            notifyItemRangeChanged(size);
        }
    }
}
