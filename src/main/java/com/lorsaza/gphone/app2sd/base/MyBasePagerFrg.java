/*
 * Empty app-level subclass of blBasePagerFrg that inherits everything unchanged.
 */
package com.lorsaza.gphone.app2sd.base;

import com.lorsaza.gphone.base.frg.pager.blBasePagerFrg;

public abstract class MyBasePagerFrg extends blBasePagerFrg {
}
