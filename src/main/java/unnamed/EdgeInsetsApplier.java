/*
 * Moves one edge of a view inward by a system inset while keeping the view's own spacing on that
 * edge. The constructor records the view's starting padding or margin on the chosen edge as
 * baseOffset. apply adds the matching side of the insets to that base and writes the sum back as
 * padding or as margin. Because the base is captured only once, repeated apply calls don't pile
 * up: each call sets base plus the current inset. A write is skipped when the edge already has
 * that value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

public final class EdgeInsetsApplier implements NavigationBarHelper {
   public final View view;
   /**
    * True writes padding; false writes layout margins.
    */
   public final boolean usePadding;
   // 0 = left, 1 = top, 2 = right, 3 = bottom.
   public final int edge;
   /**
    * Padding or margin on the chosen edge at construction time; stays 0 in margin mode when the
    * layout params are not MarginLayoutParams.
    */
   public final int baseOffset;

   public EdgeInsetsApplier(int edge, View view, boolean usePadding) {
      this.view = view;
      this.usePadding = usePadding;
      this.edge = edge;
      int none = 0;
      // Padding mode example: edge 3 with paddingBottom 16 gives baseOffset 16.
      if (usePadding) {
         this.baseOffset = edge != 0 ? edge != 1 ? edge != 2 ? view.getPaddingBottom() : view.getPaddingRight() : view.getPaddingTop()
               : view.getPaddingLeft();
         // Clipping to padding is turned off so content can still draw into the padding added for
         // the inset.
         if (view instanceof ViewGroup) {
            ((ViewGroup)view).setClipToPadding(false);
         }
         return;
      }

      // In margin mode the margin comes from the layout params present at construction; if they
      // are missing or not margin params, the base is 0.
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      this.baseOffset = layoutParams instanceof ViewGroup.MarginLayoutParams
            ? edge != 0
            ? edge != 1
            ? edge != 2 ? ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin
            : ((ViewGroup.MarginLayoutParams)layoutParams).rightMargin
            : ((ViewGroup.MarginLayoutParams)layoutParams).topMargin
            : ((ViewGroup.MarginLayoutParams)layoutParams).leftMargin : none;
   }

   @Override
   public final void apply(Insets insets) {
      View target = this.view;
      int left = insets.left;
      int top = insets.top;
      int right = insets.right;
      int bottom = insets.bottom;
      boolean padding = this.usePadding;
      int value = this.baseOffset;
      // Each case adds one inset side to the base, for example edge 1, base 8 and insets.top 24
      // give 32. In padding mode, top padding is then set to 32 unless it is already 32, and the
      // other three sides keep their current values. An edge outside 0 to 3 matches no case, so
      // nothing changes.
      switch(this.edge) {
         case 0:
            value = left + value;
            if (padding) {
               if (target.getPaddingLeft() != value) {
                  target.setPadding(value, target.getPaddingTop(), target.getPaddingRight(), target.getPaddingBottom());
                  return;
               }
            } else {
               // In margin mode the layout params are read again on every call; if they are not
               // MarginLayoutParams the call does nothing. Otherwise AppUiUtils.setMargins changes
               // only this edge and passes the other three margins through unchanged.
               ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
               if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                  ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
                  if (params.leftMargin != value) {
                     AppUiUtils.setMargins(target, value, params.topMargin, params.rightMargin, params.bottomMargin);
                     return;
                  }
               }
            }
            break;
         case 1:
            value = top + value;
            if (padding) {
               if (target.getPaddingTop() != value) {
                  target.setPadding(target.getPaddingLeft(), value, target.getPaddingRight(), target.getPaddingBottom());
                  return;
               }
            } else {
               ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
               if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                  ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
                  if (params.topMargin != value) {
                     AppUiUtils.setMargins(target, params.leftMargin, value, params.rightMargin, params.bottomMargin);
                     return;
                  }
               }
            }
            break;
         case 2:
            value = right + value;
            if (padding) {
               if (target.getPaddingRight() != value) {
                  target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), value, target.getPaddingBottom());
                  return;
               }
            } else {
               ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
               if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                  ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
                  if (params.rightMargin != value) {
                     AppUiUtils.setMargins(target, params.leftMargin, params.topMargin, value, params.bottomMargin);
                     return;
                  }
               }
            }
            break;
         case 3:
            value = bottom + value;
            if (padding) {
               if (target.getPaddingBottom() != value) {
                  target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), target.getPaddingRight(), value);
                  return;
               }
            } else {
               ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
               if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                  ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
                  if (params.bottomMargin != value) {
                     AppUiUtils.setMargins(target, params.leftMargin, params.topMargin, params.rightMargin, value);
                     return;
                  }
               }
            }
      }

   }
}
