/*
 * Gives each distinct layout a small integer index. A layout that already has an index keeps it;
 * otherwise it claims the next free slot in a circular pool of LayoutLimits.MAX_COUNT. assignIndex
 * changes the shared map and sets only while holding the instance lock. persist hands this
 * registry to a suspending update of the layout data store, keyed by the widget id.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;

/** Assigns each distinct layout a stable index out of a fixed-size pool. */
public final class LayoutIndexRegistry {

    public static final KindedAction DEFAULT_ACTION = new KindedAction((byte) 17);

    public final Context context;

    /**
     * Maps each layout key to its assigned index, and each lookup checks here first.
     */
    public final LinkedHashMap layoutIndices;

    /**
     * Marks where the free-slot search starts; after each new assignment it is one past the
     * claimed index, wrapped to the pool size.
     */
    public int nextIndex;

    public final int widgetId;

    /**
     * Holds the indices handed out through this instance, whether reused or new, and starts empty
     * for every instance.
     */
    public final LinkedHashSet usedIndices;

    /**
     * Holds the taken indices; new assignments are added to it, so it must be a mutable set.
     */
    public final Set existingIndices;

    public LayoutIndexRegistry(Context context, LinkedHashMap linkedHashMap, int i, int i2, Set set) {
        LinkedHashSet usedSet = new LinkedHashSet();
        this.context = context;
        this.layoutIndices = linkedHashMap;
        this.nextIndex = i;
        this.widgetId = i2;
        this.usedIndices = usedSet;
        this.existingIndices = set;
    }

    public final Object persist(Resumable continuation) {
        Object result = DataStoreAccess.INSTANCE.update(this.context, StateDefinition.LAYOUT, LayoutHelpers.layoutKey(this.widgetId), new UpdateBlock(this, null, (byte) 20), continuation);
        // Returns the suspension marker unchanged so the caller suspends; otherwise it completes
        // with Unit.
        return result == CoroutineSingleton.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final int assignIndex(EmittableNode node) {
        LayoutKey layoutKey = LayoutHelpers.createLayoutInfo(this.context, node);
        int index;
        synchronized (this) {
            Integer num = (Integer) this.layoutIndices.get(layoutKey);
            if (num != null) {
                index = num.intValue();
                this.usedIndices.add(Integer.valueOf(index));
            } else {
                index = this.nextIndex;
                // Skip indices already taken; a full cycle back to the start means the pool is exhausted.
                while (this.existingIndices.contains(Integer.valueOf(index))) {
                    index = (index + 1) % LayoutLimits.MAX_COUNT;
                    if (index == this.nextIndex) {
                        throw new IllegalArgumentException("Cannot assign a valid layout index to the new layout: no free index left.");
                    }
                }
                // For example, in a pool of 4 with nextIndex 3 and indices 3 and 0 taken, the
                // probe goes 3, 0, 1 and claims 1, leaving nextIndex at 2.
                this.nextIndex = (index + 1) % LayoutLimits.MAX_COUNT;
                this.usedIndices.add(Integer.valueOf(index));
                ((Collection) this.existingIndices).add(Integer.valueOf(index));
                this.layoutIndices.put(layoutKey, Integer.valueOf(index));
            }
        }
        return index;
    }
}
