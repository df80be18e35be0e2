package unnamed;

import libcore.io.Memory;

public abstract class MemoryHelper {
	public static final int DEFAULT_FLAGS;
	
	static {
		DEFAULT_FLAGS = 0;
		// Refers to libcore.io.Memory so that its absence shows up here.
		Class<Memory> memoryClass = Memory.class;
	}
}
