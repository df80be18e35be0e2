package unnamed;

/**
 * The scope of content that appears and disappears with an animation: visible is the state the
 * content is heading for. Shared elements read it to know which side of a transition they are on.
 */
public class VisibilityScope {
    public boolean visible = true;
}
