/*
 * Declares four resolve calls, each taking an input plus a continuation-style callback object and
 * returning an untyped Object.
 */
package unnamed;

import ads_mobile_sdk.pu0;
import ads_mobile_sdk.vt0;

import android.net.Uri;

public interface AsyncResolver {

	Object resolveUri(pu0 locator, Uri input, CoroutineCallback continuation);
	Object resolveName(pu0 locator, String source, CoroutineCallback continuation);
	Object resolveRequest(String input, RequestSpec spec, vt0 continuation);
	Object resolveLookup(String lookup, LookupKey key, CoroutineCallback continuation);

}
