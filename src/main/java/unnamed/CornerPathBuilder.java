/*
 * Builds a closed outline Path for a rectangle from four corner shapes and four edge shapes taken
 * from a Layer. Corners are indexed clockwise: 0 is top-right, 1 bottom-right, 2 bottom-left and 3
 * top-left. buildPath first computes each corner outline and two transforms per index, then walks
 * the indices, appending corner, connecting line and edge. Edges that are straight or meet a
 * corner are gathered separately and unioned in at the end. When a handler is given, per-index
 * shadow operations and visibility bits are written into its InvalidatableDrawable. All scratch
 * paths, points and matrices are reused between calls, so one instance must not be used by two
 * threads at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import java.util.ArrayList;
import java.util.BitSet;

final public class CornerPathBuilder {
    /**
     * Always true here. When set, edges that are straight or overlap a corner go through innerPath
     * instead of straight into the output.
     */
    public final boolean useClip;
    /**
     * Per-index corner outline in local coordinates, refilled by each buildPath call.
     */
    public final ShapeOutline[] cornerPaths;
    /**
     * Per-index transform that places corner outlines: translate to the bounds corner, then rotate
     * by ((index + 1) % 4) * 90 degrees.
     */
    public final Matrix[] edgeMatrices;
    public final PointF tempPoint;
    public final Path clipPath;
    /**
     * Two-element scratch buffers for Matrix.mapPoints, overwritten on every mapping.
     */
    public final float[] tempPointsA;
    public final float[] tempPointsB;
    public final Path innerPath;
    public final ShapeOutline tempCorner;
    public final Path scratchPath;
    /**
     * Per-index transform that places edge outlines: translate to the mapped end of corner index,
     * with the same rotation as edgeMatrices.
     */
    public final Matrix[] cornerMatrices;
    public final Path edgePath;

    /**
     * Fills all four slots of each per-index array, so buildPath can reuse them without null
     * checks.
     */
    public CornerPathBuilder() {
        super();
        this.useClip = true;
        this.cornerPaths = new ShapeOutline[4];
        this.edgeMatrices = new Matrix[4];
        this.cornerMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.innerPath = new Path();
        this.clipPath = new Path();
        this.tempCorner = new ShapeOutline();
        this.tempPointsA = new float[2];
        this.tempPointsB = new float[2];
        this.edgePath = new Path();
        this.scratchPath = new Path();
        int index = 0;
        while (index < 4) {
            this.cornerPaths[index] = new ShapeOutline();
            this.edgeMatrices[index] = new Matrix();
            this.cornerMatrices[index] = new Matrix();
            ++index;
        }
    }

    /**
     * Main-thread callers share Animator2.INSTANCE. Any other thread gets a fresh builder, so it
     * does not share that instance's reused scratch state.
     */
    public static CornerPathBuilder getInstance() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return Animator2.INSTANCE;
        }
        return new CornerPathBuilder();
    }

    /**
     * Replaces path in place with its intersection with corner cornerIndex, as placed by
     * edgeMatrices, and reports whether any area remains. A second call on the same path therefore
     * sees the already-clipped shape.
     */
    public final boolean hasVisibleIntersection(Path path, int cornerIndex) {
        Path scratch = this.scratchPath;
        scratch.reset();
        this.cornerPaths[cornerIndex].applyToPath(this.edgeMatrices[cornerIndex], scratch);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        scratch.computeBounds(bounds, true);
        path.op(scratch, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1f && bounds.height() > 1f);
    }

    /**
     * Fills path with the outline of bounds. cornerSizes, when non-null, must hold at least four
     * radii that override the Layer's corner sizes. handler may be null; otherwise its payload
     * must be an InvalidatableDrawable.
     */
    public void buildPath(Layer shape, float[] cornerSizes, float interpolation, RectF bounds, MultiTypeHandler handler, Path path) {
        path.rewind();
        Path innerPath = this.innerPath;
        innerPath.rewind();
        Path clipPath = this.clipPath;
        clipPath.rewind();
        // Rectangle of bounds, later subtracted from edges routed through innerPath.
        clipPath.addRect(bounds, Path.Direction.CW);

        // Compute every corner shape and the transforms of the corner and of the edge that follows it.
        for (int index = 0; index < 4; index++) {
            CornerRadius cornerSize;
            // Index 0 falls to the default branch, so it takes the top-right size.
            if (cornerSizes == null) {
                switch (index) {
                    case 1: {
                        cornerSize = shape.bottomRightSize;
                        break;
                    }
                    case 2: {
                        cornerSize = shape.bottomLeftSize;
                        break;
                    }
                    case 3: {
                        cornerSize = shape.topLeftSize;
                        break;
                    }
                    default: {
                        cornerSize = shape.topRightSize;
                    }
                }
            } else {
                // An explicit array wins over the Layer, and each entry becomes a
                // FixedCornerRadius.
                cornerSize = new FixedCornerRadius(cornerSizes[index]);
            }

            CornerStyle cornerTreatment;
            switch (index) {
                case 1: {
                    cornerTreatment = shape.bottomRightCorner;
                    break;
                }
                case 2: {
                    cornerTreatment = shape.bottomLeftCorner;
                    break;
                }
                case 3: {
                    cornerTreatment = shape.topLeftCorner;
                    break;
                }
                default: {
                    cornerTreatment = shape.topRightCorner;
                    break;
                }
            }

            ShapeOutline cornerPath = this.cornerPaths[index];
            cornerTreatment.getCornerPath(cornerPath, interpolation, cornerSize.resolve(bounds));
            // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 0.
            float angle = ((index + 1) % 4) * 90;
            this.edgeMatrices[index].reset();
            PointF cornerPoint = this.tempPoint;
            switch (index) {
                case 1: {
                    cornerPoint.set(bounds.right, bounds.bottom);
                    break;
                }
                case 2: {
                    cornerPoint.set(bounds.left, bounds.bottom);
                    break;
                }
                case 3: {
                    cornerPoint.set(bounds.left, bounds.top);
                    break;
                }
                default: {
                    cornerPoint.set(bounds.right, bounds.top);
                }
            }

            // Translate followed by preRotate means local points are rotated first and then moved.
            // For example, index 1 with bounds (0,0,100,50) rotates (10,0) by 180 to (-10,0), then
            // moves it to (90,50).
            this.edgeMatrices[index].setTranslate(cornerPoint.x, cornerPoint.y);
            this.edgeMatrices[index].preRotate(angle);
            float[] points = this.tempPointsA;
            points[0] = cornerPath.endX;
            points[1] = cornerPath.endY;
            // The corner's local end point, mapped into bounds coordinates, becomes the origin for
            // the edge that follows it.
            this.edgeMatrices[index].mapPoints(points);
            this.cornerMatrices[index].reset();
            this.cornerMatrices[index].setTranslate(points[0], points[1]);
            this.cornerMatrices[index].preRotate(angle);
        }

        // Append corners and edges; edges that overlap a corner are collected in innerPath and merged at the end.
        for (int index = 0; index < 4; index++) {
            ShapeOutline cornerPath = this.cornerPaths[index];
            float[] points = this.tempPointsA;
            points[0] = cornerPath.startX;
            points[1] = cornerPath.startY;
            this.edgeMatrices[index].mapPoints(points);
            // Index 0 starts the contour; each later corner is joined to the previous edge's end
            // by a straight line.
            if (index == 0) {
                path.moveTo(points[0], points[1]);
            } else {
                path.lineTo(points[0], points[1]);
            }

            cornerPath.applyToPath(this.edgeMatrices[index], path);
            // With a handler, the corner's visibility bit (0 to 3) is cleared and its line
            // operations and transform are stored as shadow delegates. They are copied because the
            // outline and matrix objects are reused on the next call.
            if (handler != null) {
                Matrix transform = this.edgeMatrices[index];
                InvalidatableDrawable drawable = (InvalidatableDrawable) handler.payload;
                BitSet visibility = drawable.visibility;
                visibility.set(index, false);
                ShadowOperation[] cornerDelegates = drawable.cornerDelegates;
                cornerPath.applyShadowCompatRotation(cornerPath.shadowCompatRotation);
                Matrix matrixCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(cornerPath.lineOperations);
                cornerDelegates[index] = new ShadowOperationGroup(operations, matrixCopy);
            }

            // Wraps so that corner 3 pairs with corner 0.
            int nextIndex = (index + 1) % 4;
            points[0] = cornerPath.endX;
            points[1] = cornerPath.endY;
            this.edgeMatrices[index].mapPoints(points);
            float[] startDistance = this.tempPointsB;
            startDistance[0] = this.cornerPaths[nextIndex].startX;
            startDistance[1] = this.cornerPaths[nextIndex].startY;
            this.edgeMatrices[nextIndex].mapPoints(startDistance);
            // Edge length is the gap from this corner's mapped end to the next corner's mapped
            // start, less 0.001 and clamped at zero. For example, ends at (100,10) and (100,40)
            // give 29.999.
            float cornerEndDistance = Math.max(((float) Math.hypot(points[0] - startDistance[0], points[1] - startDistance[1])) - 0.001f, 0f);
            points[0] = cornerPath.endX;
            points[1] = cornerPath.endY;
            this.edgeMatrices[index].mapPoints(points);
            float centerDistance;
            // Indices 1 and 3 measure horizontally from the bounds centre; 0 and 2 measure
            // vertically.
            if ((index == 1) || (index == 3)) {
                centerDistance = Math.abs(bounds.centerX() - points[0]);
            } else {
                centerDistance = Math.abs(bounds.centerY() - points[1]);
            }

            ShapeOutline edgeShape = this.tempCorner;
            // The edge outline starts at the local origin before the treatment fills it.
            edgeShape.reset(0f, 0f, 270f, 0f);
            EdgeStyle edgeTreatment;
            // Edge index 0 uses topEdge, 1 rightEdge, 2 bottomEdge and 3 leftEdge.
            switch (index) {
                case 1: {
                    edgeTreatment = shape.rightEdge;
                    break;
                }
                case 2: {
                    edgeTreatment = shape.bottomEdge;
                    break;
                }
                case 3: {
                    edgeTreatment = shape.leftEdge;
                    break;
                }
                default: {
                    edgeTreatment = shape.topEdge;
                    break;
                }
            }

            edgeTreatment.computeEdgePath(cornerEndDistance, centerDistance, interpolation, edgeShape);
            Path duplicateEdgePath = this.edgePath;
            duplicateEdgePath.reset();
            edgeShape.applyToPath(this.cornerMatrices[index], duplicateEdgePath);
            // Short-circuit order matters here. A straight edge skips both intersection tests, and
            // the second test runs only on the path already clipped by the first.
            if ((this.useClip) && ((edgeTreatment.isStraight()) || (this.hasVisibleIntersection(duplicateEdgePath, index)) || (this.hasVisibleIntersection(duplicateEdgePath, nextIndex)))) {
                duplicateEdgePath.op(duplicateEdgePath, clipPath, Path.Op.DIFFERENCE);
                points[0] = edgeShape.startX;
                points[1] = edgeShape.startY;
                this.cornerMatrices[index].mapPoints(points);
                // innerPath gets its own moveTo per edge, so each routed edge forms a separate
                // contour there.
                innerPath.moveTo(points[0], points[1]);
                edgeShape.applyToPath(this.cornerMatrices[index], innerPath);
            } else {
                // Any other edge continues the main contour directly.
                edgeShape.applyToPath(this.cornerMatrices[index], path);
            }

            if (handler != null) {
                Matrix transform = this.cornerMatrices[index];
                InvalidatableDrawable drawable = (InvalidatableDrawable) handler.payload;
                // Edge visibility bits sit after the corner bits, at 4 to 7.
                drawable.visibility.set(index + 4, false);
                ShadowOperation[] edgeDelegates = drawable.edgeDelegates;
                edgeShape.applyShadowCompatRotation(edgeShape.shadowCompatRotation);
                Matrix matrixCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(edgeShape.lineOperations);
                edgeDelegates[index] = new ShadowOperationGroup(operations, matrixCopy);
            }
        }

        path.close();
        innerPath.close();
        // Nothing was routed, so the main contour is already complete.
        if (innerPath.isEmpty()) {
            return;
        }

        // Merges the routed edges into the outline as a union, so areas overlapping corners are
        // filled once.
        path.op(innerPath, Path.Op.UNION);
    }
}
