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
}
