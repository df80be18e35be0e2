package unnamed;

/** A table of the emoji metadata flatbuffer (an entry, or the root list that CommonUtils2 reads). */
public final class MetadataTable extends TableBase {
}
