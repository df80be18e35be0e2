/*
 * Defines two icon shapes, each with a label resource, a drawable resource, a background resource
 * and a size in dp; the background is picked from the running API level when the enum loads.
 */
package unnamed;

import android.os.Build;

public enum IconShape {

   Square(
      2131230938,
      2131165396,
      Build.VERSION.SDK_INT >= 31 ? 0 : 2131230941,
      60.0F
   ),
   Circle(
      2131230935,
      2131165395,
      Build.VERSION.SDK_INT < 31 ? 2131230939 : 0,
      48.0F
   );

   public final int labelRes;
   public final int drawableRes;
   public final float sizeDp;
   public final int backgroundRes;

   private IconShape(int labelRes, int drawableRes, int backgroundRes, float sizeDp) {
      this.labelRes = labelRes;
      this.drawableRes = drawableRes;
      this.backgroundRes = backgroundRes;
      this.sizeDp = sizeDp;
   }
}
