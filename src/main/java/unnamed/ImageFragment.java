/*
 * A fragment whose mode, fixed at construction, decides what happens to one image view once the
 * view exists: a nonzero mode flashes it and attaches a click listener, and mode zero hides it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ImageFragment extends BaseFragment {

    public ItemData callback;

    public final int mode;

    /**
     * The no-argument constructor uses mode 0, so the image view ends up hidden.
     */
    public ImageFragment() {
        this(0);
    }

    public ImageFragment(final int mode) {
        this.mode = mode;
    }

    public void setCallback(final ItemData callback) {
    }

    public boolean shouldIntercept(final int keCode) {
        return false;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (0 != mode) {
            // The null check lets a layout without this view pass through in either mode.
            final View tvImeFrag = (ImageView) AppUiUtils.findViewByIdOrNull(view, 2131297483);
            if (null != tvImeFrag) {
                AppUiUtils.flashViewDelayed(tvImeFrag, 16);
                tvImeFrag.setOnClickListener(new ClickListener(this, tvImeFrag, (byte) 2));
            }
        } else {
            final ImageView tvImeFrag = (ImageView) AppUiUtils.findViewByIdOrNull(view, 2131297483);
            if (null != tvImeFrag) {
                tvImeFrag.setVisibility(View.GONE);
            }
        }
    }
}
