package unnamed;

/** Switches fixed when the app is built: this is a release build, so debugging is off. */
public class BuildFlags {
    public static final boolean debugEnabled = false;
}
