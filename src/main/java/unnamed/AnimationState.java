/*
 * Plain mutable holder for a color, a fraction, visibility, an offset and a fragment.
 */
package unnamed;

public final class AnimationState {
    public int color;
    public float fraction;
    public boolean visible;
    public float offset;
    public androidx.fragment.app.Fragment window;

    public AnimationState() {}
}
