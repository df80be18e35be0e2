/*
 * Value type that pairs a set of items with an optional AppWidgetUtils filter; equality and
 * hashing both use the two fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ItemFilter {

	public static final ItemFilter EMPTY;

	public final Set items;

	public final AppWidgetUtils filter;

	@Override
	public final boolean equals(Object obj) {
		if ((obj instanceof ItemFilter)) {
			ItemFilter reference = (ItemFilter) obj;
			if (reference.items.equals(items) && ObjectChecks.areEqual(reference.filter, filter)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// For EMPTY, the empty set hashes to 0 and the null filter adds 0, giving (0 + 1517) * 41
		// = 62197.
		int iHashCode = (items.hashCode() + 1517) * 41;
		AppWidgetUtils appWidgetUtils = filter;
		return iHashCode + (appWidgetUtils != null ? appWidgetUtils.hashCode() : 0);
	}

	public ItemFilter(Set set, AppWidgetUtils appWidgetUtils) {
		items = set;
		filter = appWidgetUtils;
	}

	static {
		// EMPTY wraps an empty set built by toSet and has no filter.
		EMPTY = new ItemFilter(AppListUtils.toSet(new ArrayList()), null);
	}
}
