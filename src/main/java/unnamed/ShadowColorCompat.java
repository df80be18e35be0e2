/*
 * Static helpers that forward getting and setting of a RenderNode's ambient and spot shadow colors
 * directly to the node.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class ShadowColorCompat {
    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }
}
