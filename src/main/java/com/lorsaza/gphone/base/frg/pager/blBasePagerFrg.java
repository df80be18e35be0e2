package com.lorsaza.gphone.base.frg.pager;

import com.lorsaza.gphone.base.frg.blBaseFrg;

/**
 * Base of the fragments shown as pages of a view pager.
 */
public abstract class blBasePagerFrg extends blBaseFrg {
}
