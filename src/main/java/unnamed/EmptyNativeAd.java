/*
 * Null-object NativeAd: every text getter returns null, getRating returns 0.0, the three boolean
 * checks return false, and every view, icon, image, mute and lifecycle method does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public final class EmptyNativeAd implements NativeAd {
    @Override
    public final String getAdvertiser() {
        return null;
    }

    @Override
    public final String getBody() {
        return null;
    }

    @Override
    public final String getCallToAction() {
        return null;
    }

    @Override
    public final String getHeadline() {
        return null;
    }

    /**
     * This is the one getter that never returns null, so callers that unbox the Double get 0.0
     * instead of a NullPointerException.
     */
    @Override
    public final Double getRating() {
        return Double.valueOf(0.0d);
    }

    @Override
    public final String getStore() {
        return null;
    }

    @Override
    public final String getTitle(Context context) {
        return null;
    }

    @Override
    public final boolean hasVideo() {
        return false;
    }

    @Override
    public final boolean isClickable() {
        return false;
    }

    @Override
    public final boolean isVideo() {
        return false;
    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final void attachToGroup(ViewGroup viewGroup) {
    }

    @Override
    public final void Destroy() {
    }

    @Override
    public final void loadIcon(ImageView imageView) {
    }

    @Override
    public final void loadImage(ImageView imageView) {
    }

    /**
     * Both the view and the list are ignored, so no view gets anything attached through this
     * object.
     */
    @Override
    public final void registerViews(View view, ArrayList arrayList) {
    }
}
