/*
 * Empty app-level subclass of blBaseGgDontShowAgainDlgFrg that inherits everything unchanged.
 */
package com.lorsaza.gphone.app2sd.base;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDontShowAgainDlgFrg;

public abstract class MyBaseDontShowAgainDlgFrg extends blBaseGgDontShowAgainDlgFrg {
}
