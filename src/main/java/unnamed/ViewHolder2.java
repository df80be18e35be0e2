/*
 * Plain mutable holder for a container, a banner view, an ad view and a string sink.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewHolder2 {
    // Data
    public ViewGroup container;
    public AdBannerView bannerView;
    public StringSink stringSink;
    public AdView adView;
}
