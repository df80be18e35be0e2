/*
 * Exposes a PaintedDrawable's paint colour as an int property, so it can be read and set by
 * property-based animation.
 */
package unnamed;

import android.util.IntProperty;

public final class ColorProperty extends IntProperty {
    public ColorProperty(String name) {
        super(name);
    }

    @Override
    public final Object get(Object object) {
        return ((PaintedDrawable)object).paint.getColor();
    }

    @Override
    public final void setValue(Object object, int value) {
        PaintedDrawable d = (PaintedDrawable)object;
        d.paint.setColor(value);
        // Invalidating makes the drawable redraw with the new colour.
        d.invalidateSelf();
    }
}
