/*
 * A motion-path keyframe holding position, bounds, rotation, easing and custom attributes, ordered
 * by position. After setBounds, setupRelative can turn x and y into a radius and an angle around
 * another point, and getCenter then rebuilds the center from a curve origin.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MotionPoint implements Comparable {
    public static final String[] ATTRIBUTE_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public KeyVariant easing;
    public float height;
    public int motionMode;
    public float position;
    public float rotation;
    public int transitionEasing;
    public int transitionType;
    public float width;
    public float x;
    public float y;
    public float pathRotate;
    public float pathRotateAngle;
    public MotionCurve relativeTo;
    public LinkedHashMap customAttributes;
    public int visibility;
    public double[] startValues;
    public double[] endValues;

    public MotionPoint() {
        this.motionMode = 0;
        // NaN marks rotation and pathRotateAngle as unset; setupRelative checks pathRotateAngle
        // for NaN to pick its angle source.
        this.rotation = Float.NaN;
        this.transitionEasing = -1;
        this.transitionType = -1;
        this.pathRotateAngle = Float.NaN;
        this.relativeTo = null;
        this.customAttributes = new LinkedHashMap();
        this.visibility = 0;
        this.startValues = new double[18];
        this.endValues = new double[18];
    }

    public static boolean isDifferent(float f, float f2) {
        // Two NaNs count as equal, and NaN against a number as different; otherwise values differ
        // only beyond 1e-6, so isDifferent(1f, 1.0000005f) is false.
        return (Float.isNaN(f) || Float.isNaN(f2)) ? Float.isNaN(f) != Float.isNaN(f2) : Math.abs(f - f2) > 1.0E-6f;
    }

    @Override
    public final int compareTo(Object obj) {
        return Float.compare(this.position, ((MotionPoint) obj).position);
    }

    public final void getCenter(double d, int[] iArr, double[] dArr, float[] fArr, int i) {
        float f2 = this.x;
        float f3 = this.y;
        float f4 = this.width;
        float f5 = this.height;
        // Ids 1 to 4 in iArr replace x, y, width and height with the matching dArr value; other
        // ids are ignored, and fields without an id keep their stored values.
        for (int i2 = 0; i2 < iArr.length; i2++) {
            float f6 = (float) dArr[i2];
            int i3 = iArr[i2];
            if (i3 == 1) {
                f2 = f6;
            } else if (i3 == 2) {
                f3 = f6;
            } else if (i3 == 3) {
                f4 = f6;
            } else if (i3 == 4) {
                f5 = f6;
            }
        }
        MotionCurve motionCurve = this.relativeTo;
        // With a curve set, x is a radius and y an angle in radians, as setupRelative stores them.
        // The center becomes the curve origin plus (r·sin θ, −r·cos θ); half the size is
        // subtracted here only to be added back below.
        if (motionCurve != null) {
            float[] fArr2 = new float[2];
            float[] fArr3 = new float[2];
            motionCurve.computePoint(d, fArr2, fArr3);
            float f7 = fArr2[0];
            float f8 = fArr2[1];
            double d2 = f2;
            double d3 = f3;
            f2 = (float) ((Math.sin(d3) * d2) + f7 - (f4 / 2.0f));
            f3 = (float) (f8 - (Math.cos(d3) * d2) - (f5 / 2.0f));
        }
        // Writes the center, not the corner, into fArr at i and i + 1, so fArr needs two free
        // slots from i.
        fArr[i] = (f4 / 2.0f) + f2 + 0.0f;
        fArr[i + 1] = (f5 / 2.0f) + f3 + 0.0f;
    }

    public final void setBounds(float f, float f2, float f3, float f4) {
        this.x = f;
        this.y = f2;
        this.width = f3;
        this.height = f4;
    }

    public final void setFromKeyFrame(KeyFrameData keyframeSet) {
        this.easing = KeyVariant.fromValue(keyframeSet.frame.easingType);
        FrameInfo keyFrameWrapper = keyframeSet.frame;
        this.transitionEasing = keyFrameWrapper.easingIndex;
        this.transitionType = keyFrameWrapper.transitionType;
        this.rotation = keyFrameWrapper.rotation;
        this.motionMode = keyFrameWrapper.motionMode;
        this.pathRotateAngle = keyframeSet.data.pathRotateAngle;
        for (String str : (Set<String>) keyframeSet.customs.keySet()) {
            CustomAttrSet customAttr = (CustomAttrSet) keyframeSet.customs.get(str);
            if (customAttr != null) {
                int attrType = MethodToRun.getAttrType(customAttr.type);
                // Custom attributes whose type maps to 4, 5 or 7 are dropped, and null entries are
                // skipped.
                if (attrType != 4 && attrType != 5 && attrType != 7) {
                    this.customAttributes.put(str, customAttr);
                }
            }
        }
    }

    /**
     * Replaces x and y with the distance and angle from the other point's center to this one's, so
     * the Cartesian position is lost. Example: centers at (10, 0) and (0, 0) give x = 10 and y =
     * atan2(0, 10) + π/2 = π/2; getCenter then yields (origin x + 10, origin y).
     */
    public final void setupRelative(MotionCurve motionCurve, MotionPoint motionPoint) {
        float f = this.x;
        double d = this.width / 2.0f + f - motionPoint.x - motionPoint.width / 2.0f;
        float f2 = this.y;
        double d2 = this.height / 2.0f + f2 - motionPoint.y - motionPoint.height / 2.0f;
        this.relativeTo = motionCurve;
        this.x = (float) Math.hypot(d2, d);
        if (Float.isNaN(this.pathRotateAngle)) {
            this.y = (float) (Math.atan2(d2, d) + 1.5707963267948966d);
        } else {
            this.y = (float) Math.toRadians(this.pathRotateAngle);
        }
    }

    /**
     * Produces x + f·width and y + f2·height from the id-tagged values, with missing ids counting
     * as 0. Example: x = 10, width = 20 and f = 0.5 give fArr[0] = 20.
     */
    public static void computeTranslation(float f, float f2, float[] fArr, int[] iArr, double[] dArr, double[] dArr2) {
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        for (int i = 0; i < iArr.length; i++) {
            float f7 = (float) dArr[i];
            double d = dArr2[i];
            int i2 = iArr[i];
            if (i2 == 1) {
                f3 = f7;
            } else if (i2 == 2) {
                f4 = f7;
            } else if (i2 == 3) {
                f5 = f7;
            } else if (i2 == 4) {
                f6 = f7;
            }
        }
        float f8 = f3 - ((0.0f * f5) / 2.0f);
        float f9 = f4 - ((0.0f * f6) / 2.0f);
        fArr[0] = (((1.0f * f5) + f8) * f) + ((1.0f - f) * f8) + 0.0f;
        fArr[1] = (((1.0f * f6) + f9) * f2) + ((1.0f - f2) * f9) + 0.0f;
    }

    /**
     * Leaves every field at its Java default, so customAttributes and both value arrays are null
     * and rotation is 0, not NaN.
     */
    public MotionPoint(int i) {
    }
}
