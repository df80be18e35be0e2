/*
 * View whose getWindowSystemUiVisibility always returns 0, whatever flags the window actually has.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ZeroInsetsView extends View {
   @Override
   public final int getWindowSystemUiVisibility() {
      return 0;
   }

   public ZeroInsetsView(Context context) {
      super(context);
   }
}
