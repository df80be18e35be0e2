package unnamed;

import android.widget.ImageView;

/**
 * What a native ad slot shows in place of an ad: its label and its icon.
 */
public abstract class NativeAdHolder {
    public abstract String getAdLabel();

    public abstract void bindAdIcon(ImageView iconView);
}
