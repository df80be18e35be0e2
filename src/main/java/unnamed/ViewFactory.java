/*
 * Binder2 that builds an item's ViewGroup from an adapter, an inflater and item metadata.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewFactory extends Binder2 {
    ViewGroup createView(AbstractWrappingAdapter abstractWrappingAdapter, LayoutInflater layoutInflater, ItemMeta meta);
}
