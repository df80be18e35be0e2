package unnamed;

/**
 * A version parsed from "major.minor.patch[-suffix]" text; suffix is "" when there is none.
 */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;

    public Version(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }
}
