/*
 * Frozen-apps page: the constructor puts the inherited app list in mode 5. Once the parent builds
 * the view, the hint line shows the frozen description and the progress indicator is hidden.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.app2sd.R;
public class FrozenAppsFrg extends ManageAllAppsFrg {
    public FrozenAppsFrg() {
        listMode = 5;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        sizeHintText.setText(R.string.tab_frozen_desc);
        hideProgress();
        return view;
    }
}
