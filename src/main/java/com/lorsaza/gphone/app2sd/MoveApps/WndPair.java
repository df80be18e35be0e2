package com.lorsaza.gphone.app2sd.MoveApps;

/**
 * Holds two window references. The import screen passes itself as both.
 */
final public class WndPair {
	public final MoveAppsIgnoredImportWnd leftWnd;
	public final MoveAppsIgnoredImportWnd rightWnd;

	public WndPair(MoveAppsIgnoredImportWnd left, MoveAppsIgnoredImportWnd right) {
		leftWnd = left;
		rightWnd = right;
	}
}
