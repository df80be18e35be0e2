package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/** A loaded native ad as the app's ad views show it (EmptyNativeAd is the one with nothing in it). */
public interface NativeAd {
    String getAdvertiser();

    String getBody();

    String getCallToAction();

    String getHeadline();

    Double getRating();

    String getStore();

    String getTitle(Context context);

    boolean hasVideo();

    boolean isClickable();

    boolean isVideo();

    void setMuted(boolean muted);

    void attachToGroup(ViewGroup viewGroup);

    void Destroy();

    void loadIcon(ImageView imageView);

    void loadImage(ImageView imageView);

    void registerViews(View view, ArrayList arrayList);

    /** Whether the ad has a media part (its video); the app's own ads have none. */
    default boolean hasMedia() {
        return hasVideo();
    }

    /** Whether the media part has loaded; an ad without media has none to wait for. */
    default boolean isMediaReady() {
        return !hasMedia();
    }

    /** Whether the ad brings its own icon; the app's own ads show theirs through loadIcon only. */
    default boolean hasIcon() {
        return false;
    }

    /** Expands or collapses the ad's media part; an ad without one has nothing to change. */
    default void setExpanded(boolean expanded) {
    }
}
