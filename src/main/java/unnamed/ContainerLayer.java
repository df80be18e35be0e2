/*
 * Layer that draws nothing of its own. It wraps the layer's contents in a content group named
 * "__container" and forwards drawing, key-path resolution and bounds to it. Background and
 * foreground come from the layer data first and fall back to the linked model's layer when
 * missing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerLayer extends LottieLayer {
    public final LayerModel layerModel;
    public final ContentCollection contentsGroup;

    public ContainerLayer(AnimationHost animationHost, LayerData layer, LayerModel layerModel) {
        super(animationHost, layer);
        this.layerModel = layerModel;
        ContainerInfo contentModel = new ContainerInfo("__container", layer.contents, false);
        this.contentsGroup = new ContentCollection(animationHost, this, contentModel);
        List emptyList = Collections.emptyList();
        // The group receives the same empty list for both arguments right after construction,
        // before any draw or bounds call can reach it.
        this.contentsGroup.setContents(emptyList, emptyList);
    }

    @Override
    public final BackgroundNode getBackground() {
        BackgroundNode background = this.layer.background;
        // A null own background falls back to the model layer's background; the foreground getter
        // below follows the same rule.
        return background != null ? background : this.layerModel.layer.background;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.contentsGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final void resolveKeyPath(ElementPath keyPath, int depth, ArrayList list, ElementPath currentPartialKeyPath) {
        this.contentsGroup.resolveKeyPath(keyPath, depth, list, currentPartialKeyPath);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Runs after super, then has the group compute its bounds into the same outBounds using
        // this layer's own matrix instead of the parentMatrix passed in.
        this.contentsGroup.getBounds(outBounds, this.matrix, applyParents);
    }

    @Override
    public final TypedHolder2 getForeground() {
        TypedHolder2 foreground = this.layer.foreground;
        return foreground != null ? foreground : this.layerModel.layer.foreground;
    }
}
