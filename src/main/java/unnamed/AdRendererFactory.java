/*
 * Builds an ad object from a context, request data and options.
 */
package unnamed;

import android.content.Context;

public interface AdRendererFactory {
    Object createAd(Context context, ads_mobile_sdk.ve adRequestData, ads_mobile_sdk.d3 adOptions);
}
