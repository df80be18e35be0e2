/*
 * Checkbox page whose selection is the clear-cache ignore list: checking an app adds it,
 * unchecking removes it, and the bulk actions replace the whole list. A flag passed in the
 * arguments and read in onCreate narrows the page to apps already ignored and switches the
 * empty-list text.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.os.Bundle;

import java.util.Collection;

import unnamed.AppEntry;
import unnamed.ClearCacheIgnoreList;
import com.lorsaza.gphone.app2sd.R;
/**
 * Checkbox list backed by ClearCacheIgnoreList: a checked app is an ignored app.
 */
public final class ClearCacheIgnoredCheckableAppsFrg extends CheckableAppsFrg {
    private boolean ignoredOnly;

    /**
     * Use this factory so the flag travels in the arguments, which the fragment gets back after
     * recreation.
     */
    public static ClearCacheIgnoredCheckableAppsFrg newInstance(boolean ignoredOnly) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("liao", ignoredOnly);
        ClearCacheIgnoredCheckableAppsFrg frg = new ClearCacheIgnoredCheckableAppsFrg();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments mean the full app list is shown.
        ignoredOnly = args != null ? args.getBoolean("liao", false) : false;
    }

    @Override
    protected final String getEmptyText() {
        return ignoredOnly ? getString(R.string.no_apps_selected) :
                getString(R.string.no_installed_apps);
    }

    @Override
    protected final boolean isSelected(String packageName) {
        return ClearCacheIgnoreList.isIgnored(packageName);
    }

    @Override
    protected final void setSelectedApps(Collection<String> selected) {
        ClearCacheIgnoreList.replaceIgnoredApps(selected);
    }

    @Override
    protected final void selectApp(String packageName) {
        ClearCacheIgnoreList.setIgnored(packageName, true);
    }

    @Override
    protected final void deselectApp(String packageName) {
        ClearCacheIgnoreList.setIgnored(packageName, false);
    }

    @Override
    protected final boolean isAppVisible(AppEntry app) {
        // In the ignored-only view, an app unchecked here stays in the list until the next reload
        // drops it.
        if (ignoredOnly) {
            return ClearCacheIgnoreList.isIgnored(app.packageName);
        }
        return true;
    }
}
