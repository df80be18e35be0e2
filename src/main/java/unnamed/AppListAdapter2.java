/*
 * Binds the host fragment's entries list to RecyclerView rows. Each row shows an icon loaded
 * through the host's icon loader, a label decorated from the entry's flag bits, and a size line
 * built from the host's stats cache under the settings' size mask. Every call reads host.entries
 * directly, so changes to that list reach the screen only after the adapter is notified. One click
 * listener serves every row: it maps the tapped view back to an adapter position and passes that
 * entry's package name to CommonUtils.startAppOptsFromFragment.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import java.util.ArrayList;

public final class AppListAdapter2 extends RecyclerAdapterBase implements View.OnClickListener {
	public final AppListFragment host;
	public final LayoutInflater inflater;
	public final PackageManager packageManager;
	
    public AppListAdapter2(AppListFragment host, Context context) {
        this.host = host;
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
        // Stable ids come from each entry's id field through getItemId, so RecyclerView can keep
        // row views matched to entries across data changes.
        setHasStableIds(true);
    }

    public AppEntry2 getItemAt(int position) {
        ArrayList<AppEntry2> list = host.entries;
        // Out-of-range positions, including NO_POSITION (-1), return null instead of throwing, so
        // every caller checks for null.
        if (position < 0 || position >= list.size()) return null;
        return list.get(position);
    }

	@Override
	public long getItemId(int position) {
		var appEntry = getItemAt(position);
		// A position with no entry maps to id 0.
		return appEntry != null ? appEntry.id : 0;
	}

	@Override
	public int getItemCount() {
		return host.entries.size();
	}

	@Override
	public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.app_list_item2, parent, false);
		AppViewHolder viewHolder = new AppViewHolder(view);
		// The adapter itself listens on each row, and onClick works out from the view which entry
		// was tapped.
		view.setOnClickListener(this);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position) {
		AppViewHolder vh = (AppViewHolder)holder;
		var entry = getItemAt(position);
		if (null == entry) {
			return;
		}
		
		var pkgName = entry.packageName;
		host.getIconLoader().loadIcon(pkgName, vh.iconView, packageManager);
		
		// label
		int flags = entry.flags;
		// Bits 0x1 and 0x80 drive the label: flags 0 gives decorateLabel(true, label, false), 0x1
		// gives (false, label, true), and 0x81 gives (true, label, true).
		int firstFlag = flags & 1;
		vh.labelView.setText(AppEntry.decorateLabel(firstFlag == 0 || (flags & 0x80) != 0, entry.label, firstFlag != 0));
		
		// Size
		vh.sizeView.setText("");
		var sizeMask = host.getSettings().getSizeMask();
		var stats = host.statsCache;
		if (null != stats) {
			var size = (AppSizeRecord)stats.sizes.get(pkgName);
			if (null != size) {
				// Negative sizes are clamped to 0 so they cannot lower the total.
				long codeSize = size.codeSize > 0 ? size.codeSize : 0;
				long dataSize = size.dataSize > 0 ? size.dataSize : 0;
				long cacheSize = size.cacheSize > 0 ? size.cacheSize : 0;
				
				StringBuilder sb = new StringBuilder();
				// Total
				if ((sizeMask & 7) != 0) {
					long total = codeSize + dataSize + cacheSize;
					sb.append(MiscUtils.formatFileSize(2, total, false));
				}
				// Cache
				if ((sizeMask & 8) != 0) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append("");
					sb.append(MiscUtils.formatFileSize(2, cacheSize, false));
				}
				// Data
				if ((sizeMask & 0x10) != 0) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append("");
					sb.append(MiscUtils.formatFileSize(2, dataSize, false));
				}
				// App
				if ((sizeMask & 0x20) != 0) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append("");
					sb.append(MiscUtils.formatFileSize(2, codeSize, false));
				}
				vh.sizeView.setText(sb.toString());
			}
		}
	}

	@Override
	public void onClick(View view) {
		var viewSel = AppListFragment.dbHelper;
		var wnd = host;
		var recycler = wnd.getRecyclerView();
		var child = recycler.findContainingItemView(view);
		var vh = null != child ? recycler.鶻(child) : null;
		// The chain runs from the clicked row to its item view, then to the holder and its owning
		// RecyclerView's position. If any link is missing, pos stays NO_POSITION and the click
		// does nothing.
		int pos = RecyclerView.NO_POSITION;
		if (null != vh) {
			RecyclerView owner = vh.ownerRecyclerView;
			if (null != owner) {
				pos = owner.蘵(vh);
			}
		}
		var entry = pos >= 0 ? getItemAt(pos) : null;
		if (null != entry) {
			var optsKey = AppOptsWnd.EXTRA_PKG_NAME;
			var pkgName = entry.packageName;
			var holderType = AppViewHolder.VIEW_TYPE;
			// Passes the package name, the constant 1 and the R.id.name view found under the
			// clicked row.
			CommonUtils.startAppOptsFromFragment(wnd, pkgName, 1,
					ViewUtils.findViewById(view, R.id.name));
		}
	}
}
