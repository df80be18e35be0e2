/*
 * Pair of yes/no tests applied to a vc2 value.
 */
package unnamed;

import ads_mobile_sdk.vc2;

public interface VcFilter {
    boolean accepts(vc2 vc);

    boolean rejects(vc2 vc);
}
