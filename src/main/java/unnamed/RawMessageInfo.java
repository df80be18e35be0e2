/*
 * Decodes an int of flags from the leading chars of infoString, and getSyntax maps those flags to
 * 1, 2 or 3.
 */
package unnamed;

public final class RawMessageInfo {

	public final AbstractMessage schema;
	public final String infoString;
	public final Object[] objects;
	public final int flags;

	public RawMessageInfo(AbstractMessage messageSchemaOwner, String infoString, Object[] objects) {
		this.schema = messageSchemaOwner;
		this.infoString = infoString;
		this.objects = objects;
		// An empty infoString throws StringIndexOutOfBoundsException here.
		char c = infoString.charAt(0);
		if (c < 0xD800) {
			this.flags = c;
			return;
		}
		// chars at or above 0xD800 carry 13 bits each, the first char below 0xD800 ends the value
		int value = c & 0x1FFF;
		int shift = 13;
		int index = 1;
		char next;
		while (true) {
			next = infoString.charAt(index++);
			if (next < 0xD800) break;
			value |= (next & 0x1FFF) << shift;
			shift += 13;
		}
		// For example, chars 0xD801 then 0x0002 give value 1 with shift 13, so flags = 1 | (2 <<
		// 13) = 16385.
		this.flags = value | (next << shift);
	}

	public final int getSyntax() {
		int flags = this.flags;
		if ((flags & 1) != 0) return 1;
		// Bit 1 takes priority, so flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
		if ((flags & 4) == 4) return 3;
		return 2;
	}
}
