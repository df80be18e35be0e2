/*
 * Keeps its own value and, on setValue, also writes the new value into owner.table's map while the
 * key is still there.
 */
package unnamed;

/** Map entry that reflects reads from and writes through to its backing HashTable. */
public final class WriteThroughEntry extends BaseEntry
        implements MutableEntry {

    public final MapOwner owner;
    public Object value;

    public WriteThroughEntry(MapOwner table, Object key, Object value) {
        super(0, key, value);
        this.owner = table;
        this.value = value;
    }

    @Override public Object getValue() { return value; }

    @Override public Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        HashTable table = owner.table;
        HashMapBase map = table.map;
        Object entryKey = key;
        // Once the key has left the map, only this entry changes and the table's expectedVersion
        // is left as it was.
        if (!map.containsKey(entryKey)) return oldValue;
        boolean iterating = table.iterating;
        if (iterating) {
            if (!iterating) {
                Invariants.fail();
                return null;
            }
            // While the table is iterating, the key at the current position is read before the
            // put. It is then passed to updateSlot with its hash (0 for null) and the map's
            // modCount.
            HashNode currentNode = table.nodes[table.index];
            Object previousKey = currentNode.entries[currentNode.position];
            map.put(entryKey, newValue);
            int h = previousKey != null ? previousKey.hashCode() : 0;
            table.updateSlot(h, map.modCount, previousKey, 0);
        } else {
            map.put(entryKey, newValue);
        }
        // Sets expectedVersion to the map's version as it stands after this entry's own put.
        table.expectedVersion = map.version;
        return oldValue;
    }
}
