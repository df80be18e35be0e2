package com.lorsaza.gphone.app2sd.base;

import android.os.Bundle;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;

import com.lorsaza.gphone.app2sd.R;
import unnamed.ThemeUtil;

public abstract class MyBaseDlgFrg extends blBaseGgDlgFrg {
    // Applies the dialog theme that matches the user's theme preference.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeUtil.ThemeChoice their = PrefWnd.getThemeChoice(getActivity());
        // The system-default choice always gets the DayLight dialog style; other choices pick dark
        // or light through isDark.
        super.onCreateWithTheme(savedInstanceState, their == ThemeUtil.ThemeChoice.SYSTEM_DEFAULT ? R.style.Theme_MyDlg_DayLight :
                ThemeUtil.isDark(their) ? R.style.Theme_MyDlg_Dark : R.style.Theme_MyDlg_Light);
    }
}
