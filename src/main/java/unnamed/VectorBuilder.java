package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a VectorIcon path by path. The last constructor argument is a mask of the arguments to
 * default: 32 leaves the image untinted (tint colour unspecified), 64 tints with the src-in blend
 * mode.
 */
public final class VectorBuilder {
    /** Compose's packed "unspecified" colour. */
    public static final long UNSPECIFIED_COLOR = 16L;
    /** Compose's src-in blend mode. */
    public static final int BLEND_SRC_IN = 5;

    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final ArrayList<VectorIcon.Path> paths = new ArrayList<>();
    private boolean built;

    public VectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultMask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (defaultMask & 32) != 0 ? UNSPECIFIED_COLOR : tintColor;
        this.tintBlendMode = (defaultMask & 64) != 0 ? BLEND_SRC_IN : tintBlendMode;
        this.autoMirror = autoMirror;
    }

    /** Adds a path of the given nodes filled with fill to builder. */
    public static VectorBuilder addPathData(VectorBuilder builder, List nodes, SolidFill fill) {
        builder.ensureNotBuilt();
        builder.paths.add(new VectorIcon.Path(new ArrayList(nodes), fill));
        return builder;
    }

    /** The image; a builder can build once. */
    public VectorIcon build() {
        ensureNotBuilt();
        built = true;
        return new VectorIcon(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, new ArrayList<>(paths));
    }

    private void ensureNotBuilt() {
        if (built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
    }
}
