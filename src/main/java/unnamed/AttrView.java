/*
 * Holds layout settings in public fields on top of a BaseIndicatorConfig built from a Context,
 * attribute set and two ints.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class AttrView extends BaseIndicatorConfig {
    public int sizeMode;
    public boolean expanded;
    public int gravity;
    public int maxLines;
    public int sortOrder;

    /**
     * All four arguments go unchanged to the BaseIndicatorConfig constructor.
     */
    public AttrView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
