/*
 * A Map.Entry view of one slot shared by two parallel arrays, one of keys and one of values; reads
 * and setValue go straight to those arrays at the fixed index.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, KMutableMap.Entry
{
	public final Object[] keys;
	public final Object[] values;
	public final int index;

	public ArrayMapEntry(Object[] key, Object[] value, int index)
	{
		keys = key;
		values = value;
		this.index = index;
	}
	@Override
	public final Object getKey() { return keys[index]; }
	@Override
	public final Object getValue() { return values[index]; }
	@Override
	public final Object setValue(Object value)
	{
		var values = this.values;
		var index = this.index;
		var oldValue = values[index];
		values[index] = value;
		return oldValue;
	}
}
