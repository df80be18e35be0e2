package com.lorsaza.gphone.base.frg;

import androidx.fragment.app.Fragment;

/**
 * Root of the library's plain (non-dialog) fragments. The app extends it through MyBaseFrg.
 */
public abstract class blBaseFrg extends Fragment {
}
