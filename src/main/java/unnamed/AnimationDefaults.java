/*
 * Exposes one shared spring spec, built once from fixed arguments.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final SpringSpec defaultSpec = Base642.spring(0.0f, 400.0f, ThemeUtil.DEFAULT_EASING, 1);
}
