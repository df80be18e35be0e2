/*
 * Subclass of jf1 that only hands its Map up to jf1.
 */
package unnamed;

import ads_mobile_sdk.jf1;

import java.util.Map;

public final class ParamMap2 extends jf1 {

	public ParamMap2(Map map) {
		super(map);
	}
}
