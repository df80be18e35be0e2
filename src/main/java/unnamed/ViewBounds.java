package unnamed;

/** The bounds of a view that an animation moves. */
public class ViewBounds {
}
