package unnamed;

/**
 * A widget node that draws its own background image and click ripple, so the tree normalisation
 * (DispatchFunction kind 12) does not split it into a box with image nodes.
 */
public interface ContentNode extends EmittableNode {
}
