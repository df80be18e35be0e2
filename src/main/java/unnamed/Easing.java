package unnamed;

/** The easing curve of an animation keyframe. */
public class Easing {
}
