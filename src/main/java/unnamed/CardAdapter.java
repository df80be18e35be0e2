/*
 * Card list adapter that supplies a fixed item layout, a new ItemViewHolder per parent and an
 * ItemController per position. onPrepareMeta disables selectable items that are unchecked.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class CardAdapter extends AbstractWrappingAdapter {
	public Context context;

	public CardAdapter(Context context, int initialCount, int pageSize, ListConfig config, ListListener listener) {
		super(context, initialCount, pageSize, config, listener);
		this.context = context;
	}

	@Override
	public final void onBindHolder(ViewFactory holder) {
		if (holder instanceof CheckableViewHolder) {
			CheckableViewHolder checkable = (CheckableViewHolder) holder;
		}
	}

	@Override
	public final void onPrepareMeta(ItemBinding item, ItemMeta meta) {
		// A selectable, unchecked item gets enabled = false, and every other item keeps the meta
		// as given.
		if (item.isSelectable() && !item.isChecked()) {
			meta.enabled = false;
		}
	}

	@Override
	public final int getItemLayoutRes() {
		return 2131492907;
	}

	@Override
	public final AdLoaderBase createHolderState(int position) {
		return new ItemController(this.context, position, this, 1);
	}

	@Override
	public final ViewFactory createHolder(ViewGroup parent) {
		return new ItemViewHolder(parent);
	}
}
