/*
 * Abstract base for style objects that subclasses fill from XML attributes, copy, and scan for ids
 * and values, sharing a resource id, layout id, tag and attribute map.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class BaseStyle {

    public int resId = -1;

    public int layoutId = -1;

    public String tag = null;

    public HashMap attributes;

    public abstract void inflateFrom(Context context, AttributeSet attributeSet);

    public abstract BaseStyle copy();

    public abstract void collectIds(HashSet hashSet);

    public abstract void collectValues(HashMap hashMap);

    /**
     * Does nothing by default, so only subclasses that use the bind map need to override it.
     */
    public void applyAttributes(HashMap bindMap) {
    }

    /**
     * Copies all four base fields and returns this so calls can chain. The attribute map is shared
     * by reference, so a change made through either style shows in both.
     */
    public BaseStyle copyFrom(BaseStyle other) {
        this.resId = other.resId;
        this.layoutId = other.layoutId;
        this.tag = other.tag;
        this.attributes = other.attributes;
        return this;
    }
}
