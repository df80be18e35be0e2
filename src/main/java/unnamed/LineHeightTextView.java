/*
 * Text view that also takes a line height from a text appearance style whenever one is applied.
 * The superclass applies the style first. A theme boolean can then switch the extra step off.
 * Otherwise two styled attribute positions are read in order, and the first non-negative pixel
 * size becomes the view's line height.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class LineHeightTextView extends AppCompatTextView {
    @Override
    public final void setTextAppearance(Context context, int styleResId) {
        super.setTextAppearance(context, styleResId);
        // The default of true means the line-height step runs when the theme does not define the
        // attribute.
        if (!MaterialAttributes.resolveBoolean(context, 2130970069, true)) {
            return;
        }
        TypedArray textAppearanceValue =
                context.getTheme().obtainStyledAttributes(styleResId,
                        ResourceStyleables.cornerAttrs);
        Context themedContext = getContext();
        // Positions within the obtained attribute array, tried in this order; -1 is the fallback
        // when a position does not resolve.
        int[] lineHeightIndices = {2, 4};
        int index = 0;
        int lineHeight;
        // Use the first line height attribute that resolves to a non-negative size
        for (lineHeight = -1; index < 2 && lineHeight < 0; index++) {
            lineHeight = MaterialResources.getDimensionPixelSize(
                    themedContext,
                    textAppearanceValue,
                    lineHeightIndices[index],
                    -1
            );
        }
        textAppearanceValue.recycle();
        // When neither position resolves, the view's current line height is left unchanged.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
