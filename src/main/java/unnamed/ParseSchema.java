package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** How messages of one type are made and filled from protobuf bytes. */
public interface ParseSchema {
   /** A new empty, mutable message. */
   Object newInstance();

   /** Freezes message, so it can no longer change. */
   void makeImmutable(Object message);

   /** Reads the fields in bytes[start, end) into message. */
   void mergeFrom(Object message, byte[] bytes, int start, int end, ParseState state)
         throws InvalidProtocolBufferException;
}
