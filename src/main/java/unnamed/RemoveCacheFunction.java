/*
 * Handler that, when the view state's cache holds an entry for the key in argument 0, pops the
 * last item into viewState.selected and drops that entry.
 */
package unnamed;

import java.util.ArrayList;

public final class RemoveCacheFunction extends BaseHandler {

    public static final RemoveCacheFunction DEFAULT = new RemoveCacheFunction(0, 1, 1);

    public RemoveCacheFunction(int index, int min, int max) {
        super(index, min, max);
    }

    @Override
    public final void execute(ActionArgs actionArgs, EventInfo eventInfo, ActionState actionState, ViewState viewState, ActionCallback actionCallback) {
        ViewHolderKey actionKey = (ViewHolderKey) actionArgs.get(0);
        Cache cache = viewState.cache;
        if (cache != null) {
            if (((CacheEntry2) cache.get(actionKey)) != null) {
                ArrayList itemsList = viewState.items;
                if (itemsList != null) {
                    // Removing index size - 1 throws IndexOutOfBoundsException on an empty list,
                    // so items must be non-empty whenever the key is cached; a null popped item
                    // keeps selected.
                    ItemHolder removeVal = (ItemHolder) itemsList.remove(itemsList.size() - 1);
                    if (removeVal != null) {
                        viewState.selected = removeVal;
                    }
                }
                cache.remove(actionKey);
            }
        }
    }
}
