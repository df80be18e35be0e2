/*
 * Computes the UTF-8 byte length of a string and, at class load, picks which Utf8Processor variant
 * storageFactory holds.
 */
package unnamed;

public abstract class Utf8Length {
   public static final ContextUtils storageFactory;

   static {
      Object processor;
      // Variant 1 is chosen only when array and buffer operations are both available and the
      // platform is not Android; otherwise variant 0.
      if (UnsafeAccess.hasArrayOperations && UnsafeAccess.hasBufferOperations && !Platform.isAndroid()) {
         processor = new Utf8Processor(1);
      } else {
         processor = new Utf8Processor(0);
      }

      storageFactory = (ContextUtils)processor;
   }

   public static int utf8Length(String text) {
      int length = text.length();
      int index;
      // Skip the leading ASCII run, one byte per char.
      for (index = 0; index < length && text.charAt(index) < 128; ++index) {
      }

      // Starting from one byte per char, (127 - c) >>> 31 adds 1 for chars 128 to 2047 and larger
      // chars add 2, so "é" gives 2 and "€" gives 3.
      int total = length;
      while (index < length) {
         char current = text.charAt(index);
         if (current < 2048) {
            total += 127 - current >>> 31;
            ++index;
         } else {
            int end = text.length();
            int extra = 0;

            for (; index < end; ++index) {
               char next = text.charAt(index);
               if (next < 2048) {
                  extra += 127 - next >>> 31;
               } else {
                  extra += 2;
                  // A valid pair adds 2 plus its two chars, giving 4 bytes; a lone surrogate
                  // throws.
                  if (55296 <= next && next <= 57343) {
                     if (Character.codePointAt(text, index) < 65536) {
                        throw new UnpairedSurrogateException(index, end);
                     }

                     ++index;
                  }
               }
            }

            total += extra;
            break;
         }
      }

      // A total below length means the int wrapped, so 2^32 plus total is reported.
      if (total >= length) {
         return total;
      } else {
         NoSuchElements.reportOverflow(4294967296L + (long)total);
         return 0;
      }
   }
}
