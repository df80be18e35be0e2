/*
 * Sets up the btn_slack image in the fragment's view, using a mode fixed at construction. Mode 0
 * hides the button. Any other mode keeps it visible, applies flag value 16 through ViewUtils and
 * attaches an ActionClickListener built with case 2, this fragment and the button.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class CloseButtonFragment extends BaseFragment2 {
    public final int mode;
    public MultiPurposeHolder debugOverlay;

    /**
     * @param mode 0 hides the button
     */
    public CloseButtonFragment(int mode) {
        this.mode = mode;
    }

    public void onResult(MultiPurposeHolder data) {
    }

    public boolean isEnabledAt(int index) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The null checks let a layout without a btn_slack child pass without error in either
        // mode.
        if (0 == mode) {
            ImageView btnSlack = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_slack);
            if (null != btnSlack) {
                btnSlack.setVisibility(View.GONE);
            }
        } else {
            ImageView btnSlack = (ImageView) ViewUtils.findChildViewById(view, R.id.btn_slack);
            if (null != btnSlack) {
                ViewUtils.applyFlags(btnSlack, 16);
                btnSlack.setOnClickListener(new ActionClickListener(2,
                        this, btnSlack));
            }
        }
    }

    /**
     * Defaults to mode 0, so the button is hidden.
     */
    public CloseButtonFragment() {
        this(0);
    }
}
