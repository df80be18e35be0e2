package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * A per-thread scratch object for PathUtils. The kind chooses what each thread gets: 8 a
 * PathMeasure, 9 and 10 a Path, 11 four floats (two points for Matrix.mapPoints).
 */
public final class ThreadLocalPool extends ThreadLocal {
    public final int kind;

    public ThreadLocalPool(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        switch (this.kind) {
            case 8:
                return new PathMeasure();
            case 9:
            case 10:
                return new Path();
            default:
                return new float[4];
        }
    }
}
