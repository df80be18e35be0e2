/*
 * Custom-attribute track for view animation. setup turns a sparse map of frame positions and
 * CustomAttrSet values into a CurveFit curve. applyToView samples that curve into tempValues and
 * hands them to IntMixer together with the first point's attribute set. setup must run before
 * applyToView, because it creates both the curve and tempValues. setPoint always throws.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class CurveAttribute extends ViewAttributeBase {
    public SparseArray<CustomAttrSet> pointMap;
    public float[] tempValues;

    // Builds the curve from the custom attribute values stored per frame position.
    @Override
    public final void setup(int fullPositions) {
        SparseArray<CustomAttrSet> pointMap = this.pointMap;
        final int size = pointMap.size();
        // The dimension is taken from the first entry and used for every row, so an empty map
        // fails here.
        final int dimensionality = pointMap.valueAt(0).getDimension();
        double[] position = new double[size];
        this.tempValues = new float[dimensionality];
        double[][] values = new double[size][dimensionality];
        for (int i = 0; i < size; i++) {
            int keyAt = pointMap.keyAt(i);
            CustomAttrSet valueAt = pointMap.valueAt(i);
            // Frame keys are percentages: key 50 becomes curve position 0.5.
            position[i] = keyAt * 0.01d;
            valueAt.getValues(this.tempValues);
            int j = 0;
            while (true) {
                float[] temp = this.tempValues;
                if (j >= temp.length) {
                    break;
                }
                values[i][j] = (double) temp[j];
                j++;
            }
        }
        // fullPositions is passed on as the CurveFit type selector, not as a count.
        int curveType = fullPositions;
        this.curve = CurveFit.get(curveType, position, values);
    }

    @Override
    public final void applyToView(View view, float position) {
        this.curve.evaluate((double) position, this.tempValues);
        IntMixer.mix(this.pointMap.valueAt(0), view, this.tempValues);
    }

    @Override
    public final void setPoint(int framePosition, float value) {
        throw new RuntimeException("call of custom attribute setPoint");
    }
}
