package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/** UTF-8 for protobuf strings. */
public final class Utf8Codec {

   private Utf8Codec() {
   }

   /** The string in bytes[offset, offset + length); malformed UTF-8 is rejected. */
   public static String decode(byte[] bytes, int offset, int length) throws InvalidProtocolBufferException {
      try {
         return StandardCharsets.UTF_8.newDecoder()
               .onMalformedInput(CodingErrorAction.REPORT)
               .onUnmappableCharacter(CodingErrorAction.REPORT)
               .decode(ByteBuffer.wrap(bytes, offset, length))
               .toString();
      } catch (CharacterCodingException e) {
         throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
      }
   }

   /**
    * The number of bytes the string takes in UTF-8: 1 per ASCII char, 2 below U+0800, 3 for other
    * BMP chars and 4 per surrogate pair. A lone surrogate throws UnpairedSurrogateException.
    */
   public static int encodedLength(String sequence) {
      int length = sequence.length();
      long bytes = length;
      for (int i = 0; i < length; i++) {
         char c = sequence.charAt(i);
         if (c < 0x80) {
            continue;
         }
         if (c < 0x800) {
            bytes += 1;
         } else if (Character.isSurrogate(c)) {
            if (Character.isHighSurrogate(c) && i + 1 < length && Character.isLowSurrogate(sequence.charAt(i + 1))) {
               bytes += 2;
               i++;
            } else {
               throw new UnpairedSurrogateException(i, length);
            }
         } else {
            bytes += 2;
         }
      }
      if (bytes > Integer.MAX_VALUE) {
         throw new IllegalArgumentException("UTF-8 length does not fit in int: " + bytes);
      }
      return (int) bytes;
   }
}
