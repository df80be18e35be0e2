/*
 * Activity that asks to enter picture-in-picture mode on its first resume and supplies no ad
 * manager.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.util.Rational;

public abstract class PipActivity extends BaseAdWindow {
    public static final int pipFlags;

    static {
        pipFlags = 0;
    }

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        if (GetResumeCalledCount() == 1) {
            // The 130:100 ratio gives a window 1.3 times as wide as it is tall; seamless resizing
            // is turned off only when the Android 12 check passes.
            PictureInPictureParams.Builder aspectRatio = new PictureInPictureParams.Builder()
                    .setAspectRatio(new Rational(130, 100));
            if (AppWidgetUtils.isAndroid12Sdk()) {
                aspectRatio.setSeamlessResizeEnabled(false);
            }
            PictureInPictureParams build = aspectRatio.build();
            // Any failure to enter picture-in-picture is swallowed, so the activity keeps running
            // in its normal window.
            try {
                enterPictureInPictureMode(build);
            } catch (Throwable th) {
            }
        }
    }
}
