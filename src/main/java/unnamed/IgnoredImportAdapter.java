/*
 * RecyclerView adapter that shows each ignored-import entry as a title line and a date-time line.
 * Tapping a row starts an import of that entry on a background dispatcher through the window's
 * view model. onCreateViewHolder makes the adapter the click listener for each row and stores the
 * row's holder as the view's tag; onClick reads that tag back to find the row's position in items.
 * onBindViewHolder and onClick check the position against items before reading from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.ClearCache.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.app2sd.ClearCache.ImportIgnoredTask;
import com.lorsaza.gphone.app2sd.ClearCache.ImportProgress;
import com.lorsaza.gphone.app2sd.ClearCache.ItemClickHost;

import java.text.DateFormat;
import java.util.ArrayList;

public final class IgnoredImportAdapter extends RecyclerAdapterBase implements View.OnClickListener
{
    public final ItemClickHost host;
    public final LayoutInflater inflater;
    public final DateFormat dateFormat;
    public final ArrayList items;
    
    public IgnoredImportAdapter(final ClearCacheIgnoredImportWnd clearCacheIgnoredImportWnd, final ItemClickHost host) {
        this.host = host;
        this.inflater = LayoutInflater.from(clearCacheIgnoredImportWnd);
        this.dateFormat = DateFormat.getDateTimeInstance(2, 3);
        this.items = new ArrayList();
        // Stable ids come from getItemId, which hashes each item's display name, so two items with
        // the same display name get the same id.
        this.setHasStableIds(true);
    }
    
    @Override
    public final void onClick(final View view) {
        if (view.getTag() != null) {
            final int position = ((DualTextViewHolder)view.getTag()).getPosition();
            // A click whose position falls outside items, such as a negative one, is ignored.
            if (position >= 0 && position < this.items.size()) {
                final IgnoredImportItem item = (IgnoredImportItem)this.items.get(position);
                final ItemClickHost host = this.host;
                final ClearCacheIgnoredImportWnd owner = host.owner;
                final int requestCode = ClearCacheIgnoredImportWnd.requestCode;
                final ClearCacheIgnoredImportWnd.ImportViewModel viewModel = (ClearCacheIgnoredImportWnd.ImportViewModel)owner.stateLazy.getValue();
                final ClearCacheIgnoredImportWnd parent = host.parent;
                final ImportProgress progress = (ImportProgress)viewModel.state.getCurrent();
                // start the import only when none is running
                if (progress == null || !progress.running) {
                    // The task gets the view model, the clicked item and the parent window, and
                    // runs in the view model's scope on DispatcherHolder.background.
                    CoroutineLauncher.launch(ScopeProvider.scopeOf(viewModel), DispatcherHolder.background, 0, new ImportIgnoredTask(viewModel, item, parent, null), 2);
                }
            }
        }
    }
    
    @Override
    public final void onBindViewHolder(final ViewHolderBase viewHolderBase, final int n) {
        final DualTextViewHolder dualTextViewHolder = (DualTextViewHolder)viewHolderBase;
        if (n >= 0 && n < this.items.size()) {
            final IgnoredImportItem item = (IgnoredImportItem)this.items.get(n);
            final TextView titleView = dualTextViewHolder.titleView;
            final String name = item.document.getName();
            String stripSuffix;
            // A document without a name shows an empty title; otherwise the name is passed through
            // StringUtils.stripSuffix with the "_ClearCacheIgnored_" marker.
            if (name != null) {
                stripSuffix = StringUtils.stripSuffix(name, "_ClearCacheIgnored_");
            }
            else {
                stripSuffix = "";
            }
            titleView.setText(stripSuffix);
            final Long timestamp = item.document.getTimestamp();
            // DateFormat.format treats the boxed Long as epoch milliseconds; a null timestamp
            // makes it throw IllegalArgumentException.
            dualTextViewHolder.subtitleView.setText(this.dateFormat.format(timestamp));
        }
    }
    
    @Override
    public final long getItemId(final int n) {
        // Unlike onBindViewHolder, this method does no range check, so an index outside items
        // throws.
        return AppHelpers.stringHash(((IgnoredImportItem)this.items.get(n)).getDisplayName());
    }
    
    @Override
    public final ViewHolderBase onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The row is inflated without being attached to viewGroup; RecyclerView adds the view
        // itself.
        final View view = this.inflater.inflate(2131492921, viewGroup, false);
        final DualTextViewHolder dualTextViewHolder = new DualTextViewHolder(view);
        // onClick only receives the view, so the holder is stored as the view's tag to let it
        // recover the row position.
        view.setTag(dualTextViewHolder);
        view.setOnClickListener(this);
        return dualTextViewHolder;
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
