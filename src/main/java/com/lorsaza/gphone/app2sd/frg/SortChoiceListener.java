package com.lorsaza.gphone.app2sd.frg;

import android.content.Context;
import android.content.DialogInterface;

import unnamed.AppListHost;
import unnamed.BaseAppsFrg;
import unnamed.PrefsStore;

/**
 * The sort dialog's choice for an app list (AppListFragment.ChoiceDialogFragment): the chosen
 * option's name (the names AppPrefs.getSortIndex reads back) is stored under "sort", the list
 * takes the new index and, as after any sort change, tells the app's lists; the dialog closes.
 */
public final class SortChoiceListener implements DialogInterface.OnClickListener {
    public final BaseAppsFrg owner;

    public SortChoiceListener(BaseAppsFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = owner.getActivity();
        if (context != null) {
            PrefsStore.setValue(context.getResources().getStringArray(2130903054)[which], "sort");
            owner.sortIndex = which;
            if (owner instanceof AppListHost) {
                ((AppListHost) owner).sendSortChangedBroadcast();
            }
        }
        dialog.dismiss();
    }
}
