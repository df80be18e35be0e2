package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** A schema that can read a group: fields up to its end tag. */
public interface NestedSchema extends ParseSchema {
   /** Reads fields from offset into message until endTag (or limit); returns the offset past the end tag. */
   int parseNested(Object message, byte[] bytes, int offset, int limit, int endTag, ParseState state)
         throws InvalidProtocolBufferException;
}
