package com.lorsaza.gphone.base.gab.frg;

/**
 * Base of the "don't show again" dialogs.
 */
public abstract class blBaseGgDontShowAgainDlgFrg extends blBaseGgDlgFrg {
}
