package unnamed;

import androidx.room.InvalidationTracker;

import java.util.Set;

/** Watches an AsyncLoader's tables: when one of them changes, the loader refreshes. */
public final class TablesObserver extends InvalidationTracker.Observer {
    public final AsyncLoader loader;

    public TablesObserver(AsyncLoader loader, String firstTable, String[] rest) {
        super(firstTable, rest);
        this.loader = loader;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        loader.refresh();
    }
}
