package unnamed;

import java.util.Collections;
import java.util.HashMap;

/**
 * Collects keys into two maps, one for repeating keys and one for single keys; a key is in at
 * most one of them, holding its starting value.
 */
public final class KeyMapBuilder {
   /** The starting value of a repeating key: no values yet. */
   public static final Object REPEATING_DEFAULT = Collections.emptyList();
   /** The starting value of a single key: not set yet. */
   public static final Object SINGLE_DEFAULT = new Object();

   public BuilderTag tag;
   public final HashMap repeatingValues = new HashMap();
   public final HashMap singleValues = new HashMap();
}
