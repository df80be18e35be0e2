/*
 * Handles vs0.GMSG_LOG messages by passing the "string" parameter, after the prefix "Received log
 * message: ", to qr0.b. It returns Unit.INSTANCE without suspending.
 */
package unnamed;

import ads_mobile_sdk.pu0;
import ads_mobile_sdk.qr0;
import ads_mobile_sdk.vs0;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LogMessageHandler implements LookupKey {
    @Override
    public final Object handle(pu0 source, Map params, Continuation continuation) {
        AdsLogger logger = qr0.a;
        qr0.b("Received log message: " + params.get("string"));
        return Unit.INSTANCE;
    }
    @Override
    public final vs0 getType() {
        return vs0.GMSG_LOG;
    }
}
