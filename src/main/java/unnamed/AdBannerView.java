package unnamed;

// the ads SDK (obfuscated, not served) is used only by the load path kept as comments below
//import ads_mobile_sdk.ma3;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

public final class AdBannerView extends FrameLayout {

	public static final int DEFAULT_MODE = 0;
	
	public LoadHandle loader;
    
	public BannerSize adSize;
	
	public AdEventCallbackHost bannerAd;

	public AdBannerView(Context context) {
		super(context);
	}
	
	public final AdEventCallbackHost getBannerAd() {
		return bannerAd;
	}
	
	/**
	 * Clears bannerAd before resizing so updateMinimumSize reserves the adSize space again, and
	 * destroys the old ad only after it is detached from the view.
	 */
	public final void destroy() {
		
		final AdEventCallbackHost bannerAd = this.bannerAd;
		
		this.bannerAd = null;
		
		removeAllViews();
		
		// A pending load is cancelled only when no ad was shown; once an ad exists, the load
		// handle is simply dropped.
		if (bannerAd == null) {
			cancelLoad();
		} else {
			loader = null;
		}
		
		updateMinimumSize();
		
		if (bannerAd != null) {
			bannerAd.destroy();
		}
	}
	
	public final void updateMinimumSize() {
		
		final BannerSize size = adSize;
		
		// While an ad is shown it sizes the view itself, so no minimum is kept; the adSize minimum
		// applies only to the empty slot.
		if (bannerAd != null) {
			setMinimumHeight(0);
			setMinimumWidth(0);
		} else if (size != null) {
			// Converts dp to pixels and rounds up, e.g. 50 dp at density 2.75 is 137.5 px, which
			// becomes 138.
			setMinimumHeight((int) (float) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.height, getContext().getResources().getDisplayMetrics())));
			setMinimumWidth((int) (float) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.width, getContext().getResources().getDisplayMetrics())));		
		} else {
			setMinimumHeight(0);
			setMinimumWidth(0);
		}
		
		requestLayout();
	}
	
	public final void loadAd(BannerAdRequest request, BannerAdListener listener) {
		
    	// Cancels any earlier load first so at most one is in flight; loader is replaced below.
    	cancelLoad();
		
    	// The ads SDK's load path (its obfuscated members) is not served: no ad loads here.
//    	final ads_mobile_sdk.od callback = new ads_mobile_sdk.od(listener, this);
    	
//    	AdSettings.INSTANCE.getClass();
    	
//    	final ads_mobile_sdk.dp1 callbackExecutor = (ads_mobile_sdk.dp1) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a())
//    			.D3
//    			.get();
    			
//    	AdSdkComponents result;
    	
//    	{
//        	final ads_mobile_sdk.xj0 builder = new ads_mobile_sdk.xj0(((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).c);
        	
//        	builder.d = ma3.BANNER;
//        	builder.b = request;
//        	builder.c = request;
//        	builder.a((AdRequestSource) request);
//        	builder.a(request);
//        	builder.b(false);
        	
//            result = ((ComponentBuilder) ((ComponentBuilder) builder)
//            		.a(false))
//            		.a();
//    	}
    	
//    	{
//        	final ads_mobile_sdk.j5 task = new ads_mobile_sdk.j5(result, callback, this, null, (byte) 2);
//            callbackExecutor.a((AdRunnable) task);
//    	}
    	
//        loader = result.c();
    }
    
    public final void cancelLoad() {
    	final LoadHandle loader = this.loader;
    	
    	if (loader != null) {
        	// the ads SDK's cancel (obfuscated members) is not served; with no load there is nothing to cancel
//        	AdSettings.INSTANCE.getClass();
        	
//            GeneratedBase.launch((AppCoroutineScope) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a())
//            		.t.get(), null, 0, 
//            		new SuspendAction(loader, null, (byte) 24), 3);
    	}
    }
}
