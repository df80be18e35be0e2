package unnamed;

/** The vector value of an animation keyframe. */
public class VectorData {
}
