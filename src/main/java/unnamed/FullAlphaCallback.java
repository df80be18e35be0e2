/*
 * Animation listener that tracks whether a Lottie layer's progress is exactly 1.0 and redraws the
 * layer's drawable only when that state flips.
 */
package unnamed;

public final class FullAlphaCallback implements AnimationCallback {

    public final LottieLayer drawable;
    public FullAlphaCallback(LottieLayer nightLedDrawable) {
        this.drawable = nightLedDrawable;
    }

    @Override
    public final void onUpdate() {
        LottieLayer layer = this.drawable;
        boolean fullAlpha = layer.progress.getProgress() == 1.0F;
        // Comparing with the stored flag avoids invalidating on every frame.
        if (fullAlpha != layer.fullAlpha) {
            layer.fullAlpha = fullAlpha;
            layer.drawable.invalidateSelf();
        }
    }
}
