/*
 * Watches edits to an EditText inside a TextInputLayout. After each change it runs the layout's
 * own update calls, then compares the text's line count with the count seen last time. When the
 * text has lost lines and the EditText's minimum height differs from the layout's غ value, it puts
 * the minimum height back to غ; growing text only records the new count.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class AutoHeightTextWatcher implements TextWatcher {
   public final TextInputLayout layout;
   public final EditText editText;
   /**
    * Line count seen at the last change, seeded in the constructor so that the first edit is
    * compared against the starting text.
    */
   public int lastLineCount;

   public AutoHeightTextWatcher(TextInputLayout layout, EditText editText) {
      super();
      this.layout = layout;
      this.editText = editText;
      this.lastLineCount = editText.getLineCount();
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      TextInputLayout textInputLayout = this.layout;
      // The layout calls run on every change, before the line-count check and whatever its result:
      // 瓘 gets the negation of 蠼, and 蘹 and 齃 get the text only while 鑆 and 欈 are set.
      textInputLayout.瓘(!textInputLayout.蠼, false);
      if(textInputLayout.鑆) {
         textInputLayout.蘹(editable);
      }

      if(textInputLayout.欈) {
         textInputLayout.齃(editable);
      }

      EditText text = this.editText;
      int lineCount = text.getLineCount();
      int minHeight;
      // An unchanged line count does nothing, so lastLineCount only moves when lines are added or
      // removed.
      if(lineCount != this.lastLineCount) {
         // When the text loses lines, the original minimum height is restored.
         restoreHeight:
         {
            if(lineCount < this.lastLineCount) {
               minHeight = text.getMinimumHeight();
               textInputLayout = this.layout;
               // Example: lastLineCount 3, now 2 lines, minimum height 200 and غ 120. The heights
               // differ, so the break leads to setMinimumHeight(120) and the count becomes 2. If
               // the heights were already equal, only the count would be updated.
               if(minHeight != textInputLayout.غ) {
                  break restoreHeight;
               }
            }

            // Reached when lines were added, or removed with the height already at غ.
            this.lastLineCount = lineCount;
            return;
         }

         text.setMinimumHeight(textInputLayout.غ);
         this.lastLineCount = lineCount;
      }

   }
}
