package unnamed;

import java.io.IOException;

/** Told the outcome of the deferred deep link request: the HTTP code, the failure if any and the body. */
public interface DeepLinkResponseListener {
    void onDeepLinkResponse(int responseCode, IOException exception, byte[] responseBody);
}
