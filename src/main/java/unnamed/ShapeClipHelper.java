/*
 * Keeps a shape and bounds so a clip path can be rebuilt, and toggles a NavigationView's outline
 * clipping. Call updateClipPath after changing shape or bounds, because clipPath is only rewritten
 * there.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

public abstract class ShapeClipHelper {
   public boolean clipToOutline = false;
   public ShapeAppearanceModel shape;
   public boolean dirty = false;
   public RectF bounds = new RectF();
   public final Path clipPath = new Path();

   public final void updateClipPath() {
      RectF boundsRect = this.bounds;
      // Inverted bounds, or a null shape, leave clipPath with whatever it held before.
      if (boundsRect.left <= boundsRect.right && boundsRect.top <= boundsRect.bottom) {
         ShapeAppearanceModel currentShape = this.shape;
         if (currentShape != null) {
            ShapeAppearancePathProvider.getInstance().calculatePath(currentShape, null, 1.0F, boundsRect, null, this.clipPath);
         }
      }

   }

   public boolean isClipToOutline() {
      return this.clipToOutline;
   }

   public void applyClip(NavigationView view) {
      // The flag is passed negated, so a true clipToOutline turns outline clipping off on the
      // view.
      view.setClipToOutline(!this.clipToOutline);
      // When clipToOutline is true, the view is redrawn; otherwise only its outline is recomputed.
      if (this.clipToOutline) {
         view.invalidate();
         return;
      }
      view.invalidateOutline();
   }
}
