/*
 * Thread-shared cache of TimedEntry objects keyed by a long index. getOrCreateEntry locks the map
 * so each index gets a single entry, and two volatile fields hold a primary and a secondary entry,
 * both null at first.
 */
package unnamed;

public class EntryCache extends InstrumentedBase {
   public final LongMap cacheMap = LongMaps.create();
   public volatile TimedEntry secondaryEntry = null;
   public volatile TimedEntry primaryEntry = null;

   public EntryCache(RegistryOwner owner, int flags, String name) {
      super(owner, IdCounter.NEXT_ID.incrementAndGet());
      Tracing.ensureInitialized();
   }

   /**
    * The name and timestamp are used only when the index is absent, so a later call with another
    * name returns the entry created first.
    */
   public TimedEntry getOrCreateEntry(long cacheIndex, String cacheName, long now) {
      synchronized (cacheMap) {
         Object existing = this.cacheMap.get(cacheIndex);
         if (existing == null) {
            TimedEntry created = new TimedEntry(cacheIndex, now, cacheName, this);
            this.cacheMap.put(cacheIndex, created);
            existing = created;
         }

         return (TimedEntry)existing;
      }
   }
}
