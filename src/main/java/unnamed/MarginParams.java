/*
 * MarginLayoutParams subclass offering the three usual ways to build it: from XML attributes, by
 * copying other layout params, or from explicit width and height.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
   public MarginParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MarginParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public MarginParams(int width, int height) {
      super(width, height);
   }
}
