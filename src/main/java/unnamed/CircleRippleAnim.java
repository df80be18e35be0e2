/*
 * Animation listener that turns one progress fraction f into ShowcaseView drawing state. Mode 0
 * plays the grow-in, and every other mode plays the fade-out. Each update rewrites the circle
 * path, radius, scale, offset and alpha fields of the view and calls reset. It then invalidates
 * the dirty rect, and also the outline when one exists.
 */
package unnamed;

import android.graphics.Path;

public final class CircleRippleAnim implements AnimatorListener {
    public final int mode;
    public final ShowcaseView view;

    public CircleRippleAnim(ShowcaseView showcaseView, int i) {
        this.mode = i;
        this.view = showcaseView;
    }

    @Override
    public final void onAnimationUpdate(float f) {
        int i = this.mode;
        ShowcaseView showcaseView = this.view;
        float overlayProgress = 0.0f;
        // In mode 0, reset runs before the field updates when the new radius does not grow past
        // the current one, and after them when it does.
        switch (i) {
            case 0: {
                Path path = showcaseView.circlePath;
                float newRadius = showcaseView.targetRadius * f;
                boolean growing = newRadius > showcaseView.radius;
                if (!growing) {
                    showcaseView.reset();
                }
                float bubbleAlpha = showcaseView.style.alpha * 255;
                showcaseView.radius = newRadius;
                // Fill alpha ramps at 1.5 times progress and is capped by the style alpha; with a
                // style alpha of 0.8, bubbleAlpha is 204 and f = 0.4 gives min(204, 122.4), stored
                // as 122.
                showcaseView.fillAlpha = (int) Math.min(bubbleAlpha, 1.5f * f * bubbleAlpha);
                path.reset();
                int[] center = showcaseView.center;
                path.addCircle(center[0], center[1], showcaseView.radius, Path.Direction.CW);
                showcaseView.ringAlpha = (int) Math.min(255.0f, f * 1.5f * 255.0f);
                float baseSize = showcaseView.baseSize;
                if (growing) {
                    showcaseView.scale = baseSize * Math.min(1.0f, 1.5f * f);
                } else {
                    showcaseView.scale = baseSize * f;
                    showcaseView.offsetY *= f;
                }
                // The overlay appears only in the last 30% of progress: f = 0.85 gives 0.15 / 0.3
                // = 0.5, so overlayAlpha becomes 127.
                if (f >= 0.7f) {
                    overlayProgress = (f - 0.7f) / 0.3f;
                }
                showcaseView.overlayAlpha = (int) (overlayProgress * 255);
                if (growing) {
                    showcaseView.reset();
                }
                showcaseView.invalidate(showcaseView.dirty);
                if (showcaseView.outline != null) {
                    showcaseView.invalidateOutline();
                    return;
                }
                return;
            }
            default: {
                // The fade-out runs at double speed: min reaches 1 at f = 0.5, so the radius peaks
                // at 1.2 times targetRadius, and fill and overlay alpha are already 0 halfway
                // through.
                float min = Math.min(1.0f, 2.0f * f);
                showcaseView.radius = (0.2f * min + 1.0f) * showcaseView.targetRadius;
                float fade = 1.0f - min;
                showcaseView.fillAlpha = (int) (fade * showcaseView.style.alpha * 255.0f);
                Path path = showcaseView.circlePath;
                path.reset();
                int[] center = showcaseView.center;
                path.addCircle(center[0], center[1], showcaseView.radius, Path.Direction.CW);
                float remaining = 1.0f - f;
                showcaseView.scale = showcaseView.baseSize * remaining;
                showcaseView.ringAlpha = (int) (255.0f * remaining);
                float grown = f + 1.0f;
                // offsetY grows linearly from baseSize at f = 0 to twice baseSize at f = 1.
                showcaseView.offsetY = showcaseView.baseSize * grown;
                // shadowAlpha is scaled from its own current value on every frame, so the
                // reduction compounds across updates instead of following f directly.
                showcaseView.shadowAlpha = (int) (showcaseView.shadowAlpha * remaining);
                showcaseView.overlayAlpha = (int) (255.0f * fade);
                showcaseView.reset();
                showcaseView.invalidate(showcaseView.dirty);
                if (showcaseView.outline != null) {
                    showcaseView.invalidateOutline();
                    return;
                }
                return;
            }
        }
    }
}
