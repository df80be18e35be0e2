/*
 * Subclass of br0 that only passes its dr0 argument up to br0.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class ForwardingAdapter2 extends br0 {

	public ForwardingAdapter2(dr0 dr0Var) {
		super(dr0Var);
	}
}
