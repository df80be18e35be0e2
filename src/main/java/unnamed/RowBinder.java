/*
 * Contract that builds DrawContent from an AnimatedDrawable and an AnimationLayer.
 */
package unnamed;

public interface RowBinder {
    DrawContent bind(AnimatedDrawable drawable, AnimationLayer layer);
}
