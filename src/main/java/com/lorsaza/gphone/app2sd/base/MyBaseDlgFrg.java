/*
 * Base for the app's dialog fragments that picks a dialog style from the stored theme preference
 * and hands it to the base onCreateWithTheme. onCreate is final, so no subclass can skip this
 * step.
 */
package com.lorsaza.gphone.app2sd.base;

import android.os.Bundle;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;

import com.lorsaza.gphone.app2sd.R;
import unnamed.ThemeMode;

public abstract class MyBaseDlgFrg extends blBaseGgDlgFrg {
    // Applies the dialog theme that matches the user's theme preference.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeMode their = PrefWnd.getAppTheme(getActivity());
        // SYSTEM_DEFAULT maps to the DayLight style and DARK to the Dark style. Every other value,
        // including a null preference, falls through to the Light style.
        super.onCreateWithTheme(savedInstanceState, their == ThemeMode.SYSTEM_DEFAULT ? R.style.Theme_MyDlg_DayLight :
                their == ThemeMode.DARK ? R.style.Theme_MyDlg_Dark : R.style.Theme_MyDlg_Light);
    }
}
