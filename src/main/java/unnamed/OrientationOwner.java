package unnamed;

/** Something laid out in an orientation. */
public class OrientationOwner {
    public LayoutOrientation orientation;
}
