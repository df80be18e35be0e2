/*
 * Float property that keeps an alpha value in a ViewGroup's tag and copies it onto each current
 * child, leaving the group's own alpha untouched, so animators can fade a group's contents.
 */
package unnamed;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final ChildrenAlphaProperty CHILDREN_ALPHA =
            new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(ViewGroup parent) {
        Float value = (Float) parent.getTag(2131297546);
        // A group that has never been set reads as fully opaque (1).
        return value != null ? value : 1f;
    }

    @Override
    public void set(ViewGroup parent, Float value) {
        float alpha = value;
        // The tag is written before the children, so get returns the new value; children added
        // later are not updated.
        parent.setTag(2131297546, value);
        int count = parent.getChildCount();
        View child;
        for (int i = 0; i < count; ++i) {
            child = parent.getChildAt(i);
            child.setAlpha(alpha);
        }
    }
}
