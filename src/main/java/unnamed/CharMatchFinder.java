/*
 * Scans forward for the next character that the callback's predicate accepts and returns its
 * index, or -1 when none is left. nextIndex resumes one past that position, so each split point is
 * one character wide.
 */
package unnamed;

public final class CharMatchFinder extends CharSplitIterator {
   public final UnifiedCallback callback;

   public CharMatchFinder(UnifiedCallback callback, SplitOptions options, CharSequence chars) {
      super(options, chars);
      this.callback = callback;
   }

   @Override
   public final int findIndex(int start) {
      CharPredicate matcher = (CharPredicate)this.callback.target;
      CharSequence chars = this.chars;
      int length = chars.length();
      // Checks start against the length before the scan.
      MiscUtils.checkIndex(start, length);

      for(int index = start; index < length; ++index) {
         if (matcher.testChar(chars.charAt(index))) {
            return index;
         }
      }

      return -1;
   }

   @Override
   public final int nextIndex(int index) {
      return index + 1;
   }
}
