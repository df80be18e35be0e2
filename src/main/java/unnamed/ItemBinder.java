package unnamed;

import android.view.View;

/**
 * Puts a loaded native ad (ItemBinding) into a view: the home menu's ad button (ItemPopulator)
 * and the ad cards of a list (AbstractWrappingAdapter). A null item shows the placeholder.
 */
public interface ItemBinder {
    void Populate(int position, View view, ItemBinding item);
}
