package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

/***
 * Scroll effect selector
 * <p>
 * Picks the edge effect implementation for a {@link NestedScrollView} depending on the SDK level.
 */
public final class ScrollEffectSelector {

   public final ScrollEdgeEffect delegate;

   /***
    * @param view the NestedScrollView
    */
   public ScrollEffectSelector(NestedScrollView view) {
      // The delegate is chosen once here and never replaced, since the field is final.
      if (Build.VERSION.SDK_INT >= 35) {
         delegate = new ModernScrollEdgeEffect(view);
      } else {
         // Below API 35 a fallback implementation is used
         delegate = new WidgetRefresher(1);
      }
   }
}
