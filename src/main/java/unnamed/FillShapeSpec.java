/*
 * Holds the final settings of a gradient fill: fill type, gradient color, opacity, start and end
 * points, name and hidden flag. bind turns these settings into drawable content.
 */
package unnamed;

import android.graphics.Path;

public final class FillShapeSpec implements RowBinder {

    public final int type;
    public final Path.FillType fillType;
    public final AnimValue gradientColor;
    public final AnimValue opacity;
    public final AnimValue startPoint;
    public final AnimValue endPoint;
    public final String name;
    public final boolean hidden;

    public FillShapeSpec(String name, int type, Path.FillType fillType, AnimValue gradientColor, AnimValue opacity, AnimValue startPoint, AnimValue endPoint, boolean hidden) {
        this.type = type;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final DrawContent bind(AnimationHost host, DrawLayer layer) {
        return new FillContent(host, layer, this);
    }
}
