package unnamed;

/** The root list table of the emoji metadata flatbuffer; its field 6 is the vector of entries. */
public final class BufferTable extends TableBase {
}
