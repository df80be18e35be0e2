/*
 * Empty app-level subclass of blBaseGgDontAskAgainDlgFrg that inherits everything unchanged.
 */
package com.lorsaza.gphone.app2sd.base;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDontAskAgainDlgFrg;

public abstract class MyBaseDontAskAgainDlgFrg extends blBaseGgDontAskAgainDlgFrg {
}
