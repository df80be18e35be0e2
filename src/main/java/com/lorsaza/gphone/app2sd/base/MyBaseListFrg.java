/*
 * Empty app-level subclass of blBaseListFrg that inherits everything unchanged.
 */
package com.lorsaza.gphone.app2sd.base;

import com.lorsaza.gphone.base.frg.blBaseListFrg;

public abstract class MyBaseListFrg extends blBaseListFrg {
}
