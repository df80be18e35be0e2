/*
 * Adds no behavior: its constructor passes all twelve arguments unchanged, and in the same order,
 * to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.fr2;
import ads_mobile_sdk.is2;
import ads_mobile_sdk.s24;
import ads_mobile_sdk.ze3;

import java.util.Optional;

public final class AdRequestConfig extends ads_mobile_sdk.at {
  public AdRequestConfig(String adUnitId, ads_mobile_sdk.l2 rawListener, ads_mobile_sdk.p00 adEventSink,
                         s24 adRequestParams, Optional sdkName,
                         ads_mobile_sdk.y3 adLoader, ads_mobile_sdk.io0 adStream,
                         ContextListener contextEventEmitter, fr2 impressionRecorder,
                         ze3 scope, is2 request, AdLoadOptions response) {
    // Nothing is checked or copied here, so how null arguments are handled is left entirely to the
    // superclass.
    super(adUnitId, rawListener, adEventSink, adRequestParams, sdkName,
          adLoader, adStream, contextEventEmitter, impressionRecorder,
          scope, request, response);
  }
}
