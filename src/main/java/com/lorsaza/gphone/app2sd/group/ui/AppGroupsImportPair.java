/*
 * Holds two AppGroupsImportWnd references as a fixed pair: the constructor's first argument
 * becomes first and its second becomes second.
 */
package com.lorsaza.gphone.app2sd.group.ui;

public final class AppGroupsImportPair {
    public final AppGroupsImportWnd first;
    public final AppGroupsImportWnd second;

    public AppGroupsImportPair(AppGroupsImportWnd appGroupsImportWnd, AppGroupsImportWnd appGroupsImportWnd2) {
        this.first = appGroupsImportWnd;
        this.second = appGroupsImportWnd2;
    }
}
