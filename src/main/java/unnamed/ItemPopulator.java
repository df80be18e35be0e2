/*
 * Fills one item row. Any previous controller is released first. Then, if the view is an
 * ImageView, it binds the item's icon and sets titleView to a resource string joined to the item
 * title with "-"; with no item it shows a placeholder icon and title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;

public final class ItemPopulator implements ItemBinder {

	public ItemController presenter;
	public ItemBinding item;
	public ImageView iconView;
	public blAutoResizeTextView titleView;

	@Override
	public final void Populate(int position, View view, ItemBinding item) {
		// Released before any early return, so even a call with a view that is not an ImageView
		// drops the old controller, and titleView is then left as it was.
		if (presenter != null) {
			presenter.release();
			presenter = null;
		}
		if (!(view instanceof ImageView)) {
			return;
		}
		ImageView icon = (ImageView) view;
		if (item != null) {
			this.item = item;
			item.bindIcon(icon);
			String baseTitle = item.getTitle();
			// For an item titled "Foo" the text becomes the resource string followed by "-Foo".
			baseTitle = view.getContext().getString(2131886195) + "-" + baseTitle;
			titleView.setText(baseTitle);

			// For a bound item this creates the analytics singleton if needed, then calls
			// initialize, which does nothing while collection is off.
			AnalyticsManager instance = AnalyticsManager.getInstance();
			Context context = view.getContext();
			instance.getClass();
			AnalyticsManager.initialize(context);
			return;
		}
		this.item = null;
		icon.setImageResource(2131230988);
		titleView.setText(2131886295);
	}
}
