/*
 * Constructs the hn base from a context, an AdConfig and an oo0 value, and adds no behaviour of
 * its own.
 */
package unnamed;

import ads_mobile_sdk.hn;
import ads_mobile_sdk.oo0;

import android.content.Context;

public final class AdapterWrapper extends hn {
    public AdapterWrapper(Context context, AdConfig config, oo0 options) {
        super(context, config, options);
    }
}
