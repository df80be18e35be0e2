/*
 * Declares coroutine-style callbacks that take a Continuation for binding an ad to views and
 * reporting impressions and clicks, plus a plain response handler.
 */
package unnamed;

import ads_mobile_sdk.ap0;
import ads_mobile_sdk.ng3;

import android.view.View;
import kotlin.coroutines.Continuation;

public interface AdDisplayCallback extends BaseCallback {
    Object bindAdView(View context, ap0 result, String name, Continuation continuation);

    Object bindView(View view, Continuation continuation);

    Object onImpression(Continuation continuation);

    Object onAdClick(Continuation continuation);

    Object handleResponse(ng3 result);

}
