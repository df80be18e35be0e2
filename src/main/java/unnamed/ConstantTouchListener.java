package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConstantTouchListener implements View.OnTouchListener {
    public final int type;

    public ConstantTouchListener(int type) {
        this.type = type;
    }

    // Types 0 and 1 consume every touch; any other type lets it through.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }
}
