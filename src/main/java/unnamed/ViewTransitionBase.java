package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view operations that transitions use: transition alpha and visibility, bounds, and matrix
 * transforms between a view and the window.
 */
public abstract class ViewTransitionBase {
    public abstract void transformToGlobal(View view, Matrix matrix);

    public abstract void transformToLocal(ViewGroup viewGroup, Matrix matrix);

    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract float getTransitionAlpha(View view);

    public abstract void setTransitionVisibility(View view, int visibility);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}
