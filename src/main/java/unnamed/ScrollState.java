/*
 * Scroll contract exposing offset, scale, keyframe, emptiness, membership and overscroll
 * adjustment.
 */
package unnamed;

public interface ScrollState {
    boolean adjust(float overscroll);

    Keyframe getKeyframe();

    float getOffset();

    float getScale();

    boolean contains(float position);

    boolean isEmpty();
}
