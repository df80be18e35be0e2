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
}
