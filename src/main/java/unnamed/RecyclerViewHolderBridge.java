/*
 * Scroll delegate bound to one RecyclerView. It starts from the shared defaultConfig and returns
 * its own ScrollHelper from getScrollHelper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolderBridge extends ScrollDelegateBase
{
    public final ScrollConfig ltrConfig;
    public final ScrollHelper scrollHelper;
    public final RecyclerView recyclerView;
    
    public RecyclerViewHolderBridge(final RecyclerView recyclerView) {
        super(recyclerView);
        this.ltrConfig = defaultConfig;
        // The helper is built with this object before recyclerView is assigned, so recyclerView is
        // still null while the helper's constructor runs.
        this.scrollHelper = new ScrollHelper(5, this);
        this.recyclerView = recyclerView;
    }
    
    @Override
    public final ViewAccessDelegate getScrollHelper() {
        return this.scrollHelper;
    }
}
