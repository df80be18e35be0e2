/*
 * Fills an ad slot with fixed in-app content chosen by the type byte. Types 0 and 1 get a tinted
 * icon and one headline, and any other type gets a different icon and headline. Clicks on views
 * passed to registerViews come back to onClick, which for every type calls AppPrefs.openMoreApps
 * on the current application. Text fields other than the headline are null or empty, the rating is
 * a fixed 5.0, and the video, mute and destroy hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.Random;

public final class ShortcutItem implements View.OnClickListener, NativeAd {
    /**
     * Selects the icon and headline, and is fixed at construction.
     */
    public final byte type;

    public ShortcutItem(byte type) {
        this.type = type;
    }

    @Override
    public final void Destroy() {

    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 fall through into default, so every type runs the same branch.
        switch (this.type) {
            case 0:
            case 1:
            default:
                Random random = RandomHolder.RANDOM;
                BaseApplication app = AlertBuilder.getCurrent();
                String key = PrefsWnd.componentKey;
                AppPrefs.openMoreApps(app);
                break;
        }
    }

    @Override
    public final boolean hasVideo() {
        return false;
    }

    @Override
    public final String getTitle(Context context) {
        return null;
    }

    @Override
    public final Double getRating() {
        return 5.0;
    }

    @Override
    public final void registerViews(View view, ArrayList views) {
        // Makes this object the click listener of each view in the list; an empty list leaves all
        // views untouched.
        if (!views.isEmpty()) {
            int size = views.size();
            for (int i = 0; i < size; i++) {
                ((View) views.get(i)).setOnClickListener(this);
            }

        }

    }

    @Override
    public final String getAdvertiser() {
        return null;
    }

    @Override
    public final boolean isClickable() {
        return false;
    }

    @Override
    public final String getStore() {
        return null;
    }

    @Override
    public final void attachToGroup(ViewGroup group) {

    }

    @Override
    public final String getCallToAction() {
        // Returns an empty string, not null, unlike the other text getters.
        return "";
    }

    @Override
    public final void loadImage(ImageView imageView) {
        // This item has no main image, so any previous drawable is cleared.
        imageView.setImageDrawable((Drawable) null);
    }

    @Override
    public final void setMuted(boolean visible) {

    }

    @Override
    public final void loadIcon(ImageView imageView) {
        switch (this.type) {
            case 0:
            case 1: {
                Random random = RandomHolder.RANDOM;
                Context context = AlertBuilder.getContext();
                int iconResId = 2131230994;
                Drawable drawable = context.getResources().getDrawable(iconResId);
                if (drawable != null) {
                    // mutate keeps the tint and bounds set below from changing other users of the
                    // same cached drawable.
                    Drawable mutated = drawable.mutate();

                    // Falls back to color 0 if the theme has no accent attribute.
                    int accentColor = MaterialColors.getColor(context, R.attr.colorAccent, 0);

                    mutated.setTint(accentColor);
                    mutated.setTintMode(PorterDuff.Mode.SRC_IN);

                    // Square bounds of 40 dp, converted to pixels and rounded.
                    int iconSize = DisplayUtils.dpToPxRounded(40);
                    mutated.setBounds(0, 0, iconSize, iconSize);
                }
                // A null drawable still reaches the view and clears it.
                imageView.setImageDrawable(drawable);
                break;
            }
            default: {
                Random random = RandomHolder.RANDOM;
                BaseApplication app = AlertBuilder.getCurrent();
                // Any exception from loading is ignored, which leaves the view's current image in
                // place.
                try {
                    imageView.setImageDrawable(PreferenceItem.loadDrawable(app, 2131230988));
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    @Override
    public final String getHeadline() {
        switch (this.type) {
            case 0:
            case 1: {
                Random random = RandomHolder.RANDOM;
                Context context = AlertBuilder.getContext();
                int titleResId = 2131886109;
                return context.getResources().getString(titleResId);
            }
            default: {
                Random random = RandomHolder.RANDOM;
                Context context = AlertBuilder.getContext();
                int titleResId = 2131886289;
                return context.getResources().getString(titleResId);
            }
        }
    }

    @Override
    public final boolean isVideo() {
        return false;
    }

    @Override
    public final String getBody() {
        return null;
    }
}
