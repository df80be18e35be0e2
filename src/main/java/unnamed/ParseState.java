package unnamed;

/**
 * The registers of a protobuf byte-array parse: the last int value (varint or length) read, the
 * last long value, the last object (message, string or bytes) and the current nesting depth.
 */
public final class ParseState {
   public int value;
   public long longValue;
   public Object object;
   public int depth;
}
