/*
 * Vertical TabWidget. Each time a child is added after the first two, the child just before it is
 * treated as a divider: if it is an ImageView with a background or drawable, it is given full
 * width and that drawable's intrinsic height.
 */
package com.lorsaza.gphone.app2sd.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;

public class VertTabWidget extends TabWidget {
    public VertTabWidget(Context context) {
        this(context, null);
    }

    public VertTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VertTabWidget(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed on; the base receives only context and attrs.
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // it's actually divider
        if (getChildCount() > 2) {
            // Index count - 2 is the child added just before this one; e.g. adding the third child
            // resizes child 1.
            View divider = getChildAt(getChildCount() - 2);
            if (divider != null & (divider instanceof ImageView)) {
                ImageView v = (ImageView) divider;
                Drawable backgnd = v.getBackground();
                // The background wins; the image drawable is only a fallback, and with neither the
                // layout is left as it is.
                if (backgnd == null) {
                    backgnd = v.getDrawable();
                }
                if (backgnd != null) {
                    v.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            backgnd.getIntrinsicHeight()));
                }
            }
        }
    }

}
