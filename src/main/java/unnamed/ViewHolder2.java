package unnamed;

import android.view.ViewGroup;

public final class ViewHolder2 {
    // Data
    public ViewGroup container;
    public BannerView bannerView;
    public StringSink stringSink;
    public AdViewBase adView;
}
