/*
 * Final, empty subclass of blGgProgressDlgFrg that inherits everything unchanged.
 */
package com.lorsaza.gphone.app2sd.base;

import com.lorsaza.gphone.base.gab.frg.blGgProgressDlgFrg;

public final class MyProgressDlgFrg extends blGgProgressDlgFrg {
}
