/*
 * Question dialog fragment built through newInstance, which passes a fresh instance to the base
 * initInstance along with the parent activity, title, message and three button labels. onCreate
 * then themes the dialog.
 */
package com.lorsaza.gphone.app2sd.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.frg.blGgQuestionDlgFrg;

import unnamed.ThemeUtil;

public final class MyQuestionDlgFrg extends blGgQuestionDlgFrg {
    public static MyQuestionDlgFrg newInstance(FragmentActivity parent, String title, String msg,
            String lblPositiveBtn, String lblNeutralBtn, String lblNegativeBtn) {
        // initInstance receives the new instance and returns it typed as MyQuestionDlgFrg, so
        // callers get it ready to show.
        return blGgQuestionDlgFrg.initInstance(parent, title, msg, lblPositiveBtn, lblNeutralBtn, lblNegativeBtn,
                new MyQuestionDlgFrg());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style id comes from ThemeUtil.getDialogTheme for the current activity and goes to
        // onCreateWithTheme instead of the plain super.onCreate.
        super.onCreateWithTheme(savedInstanceState,
                ThemeUtil.getDialogTheme(getActivity()));
    }
}
