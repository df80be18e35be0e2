/*
 * Reads one OnSwipe-style element from an XML layout resource into public fields used alongside a
 * MotionLayout. The constructor stores each attribute the element sets, turning the side and
 * direction enums into pivot and sign pairs looked up in the two static tables. Those tables are
 * shared by every instance: applyDirection rewrites some of their rows and then re-reads this
 * instance's pairs, so it changes what later constructions and calls see. The two rect getters
 * resolve stored view ids inside a ViewGroup and report that view's bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.R;

public final class KeyPositionAttributes {
    public final MotionLayout layout;
    public int targetId = -1;
    public int frameIndex = 0;
    /**
     * Row of PERCENT_POS chosen by touchAnchorSide; the lookup is unchecked, so a value outside 0
     * to 6 throws ArrayIndexOutOfBoundsException.
     */
    public int positionType = 0;
    public float percentX;
    public float percentY;
    public int curveFit = 0;
    /**
     * Row of PERCENT_SIGNS chosen by dragDirection; 6 or more disables rotation instead, while a
     * negative value would throw on lookup.
     */
    public int rotationType = 0;
    /**
     * -1 leaves startId or endId unset, and the matching rect getter then returns null.
     */
    public int startId = -1;
    public int endId = -1;
    public int easingId = -1;
    public boolean rotationDisabled = false;
    /**
     * These keep their defaults unless dragDirection is given; NaN in both, with rotationDisabled
     * true, is the disabled state that toString reports as rotation.
     */
    public float rotationX = 0f;
    public float rotationY = 1f;
    public boolean hidden = false;
    public final float[] tempPos = new float[2];
    public final int[] tempIds = new int[2];
    public float stagger = 4f;
    public float curveSpeed = 1.2f;
    public boolean relativeToScroll = true;
    public float pivotX = 0.5f;
    public float pivotY = 0.5f;
    public float scale = 1.0f;
    public int keyframeType = 0;
    public float radius = 10f;
    public float scaleX = 10f;
    public float scaleY = 1f;
    public float translationX = Float.NaN;
    public float translationY = Float.NaN;
    public int curveType = 0;

    public KeyPositionAttributes(final Context context, final MotionLayout layout, final XmlResourceParser parser) {
        this.layout = layout;
        // The indexes compared below are positions in AttrIds.KEY_POSITION_ATTRS.
        final TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), AttrIds.KEY_POSITION_ATTRS);
        // getIndexCount counts only the attributes the element actually sets, so every field not
        // named in the XML keeps its initializer.
        for (int index = 0, indexCount = typedArray.getIndexCount();
             index < indexCount; ++index) {
            final int attr = typedArray.getIndex(index);
            if (R.styleable.OnSwipe_touchAnchorId == attr) {
                targetId = typedArray.getResourceId(attr, targetId);
            } else if (R.styleable.OnSwipe_touchAnchorSide == attr) {
                // Example: side 2 selects PERCENT_POS[2], giving pivotX 1 and pivotY 0.5.
                final var type = typedArray.getInt(attr, positionType);
                positionType = type;
                final var ps = PERCENT_POS[type];
                pivotX = ps[0];
                pivotY = ps[1];
            } else if (R.styleable.OnSwipe_dragDirection == attr) {
                final var type = typedArray.getInt(attr, rotationType);
                rotationType = type;
                // Example: direction 3 gives rotationX 1 and rotationY 0; direction 6 sets both to
                // NaN and marks rotation disabled.
                if (type < 6) {
                    final var sign = PERCENT_SIGNS[type];
                    rotationX = sign[0];
                    rotationY = sign[1];
                } else {
                    rotationY = Float.NaN;
                    rotationX = Float.NaN;
                    rotationDisabled = true;
                }
            } else if (R.styleable.OnSwipe_maxVelocity == attr) {
                stagger = typedArray.getFloat(attr, stagger);
            } else if (R.styleable.OnSwipe_maxAcceleration == attr) {
                curveSpeed = typedArray.getFloat(attr, curveSpeed);
            } else if (R.styleable.OnSwipe_moveWhenScrollAtTop == attr) {
                relativeToScroll = typedArray.getBoolean(attr, relativeToScroll);
            } else if (R.styleable.OnSwipe_dragScale == attr) {
                scale = typedArray.getFloat(attr, scale);
            } else if (R.styleable.OnSwipe_dragThreshold == attr) {
                radius = typedArray.getFloat(attr, radius);
            } else if (R.styleable.OnSwipe_touchRegionId == attr) {
                startId = typedArray.getResourceId(attr, startId);
            } else if (R.styleable.OnSwipe_onTouchUp == attr) {
                curveFit = typedArray.getInt(attr, curveFit);
            } else if (R.styleable.OnSwipe_nestedScrollFlags == attr) {
                keyframeType = typedArray.getInteger(attr, 0);
            } else if (R.styleable.OnSwipe_limitBoundsTo == attr) {
                endId = typedArray.getResourceId(attr, 0);
            } else if (R.styleable.OnSwipe_rotationCenterId == attr) {
                easingId = typedArray.getResourceId(attr, easingId);
            } else if (R.styleable.OnSwipe_springDamping == attr) {
                scaleX = typedArray.getFloat(attr, scaleX);
            } else if (R.styleable.OnSwipe_springMass == attr) {
                scaleY = typedArray.getFloat(attr, scaleY);
            } else if (R.styleable.OnSwipe_springStiffness == attr) {
                translationX = typedArray.getFloat(attr, translationX);
            } else if (R.styleable.OnSwipe_springStopThreshold == attr) {
                translationY = typedArray.getFloat(attr, translationY);
            } else if (R.styleable.OnSwipe_springBoundary == attr) {
                curveType = typedArray.getInt(attr, curveType);
            } else if (R.styleable.OnSwipe_autoCompleteMode == attr) {
                frameIndex = typedArray.getInt(attr, frameIndex);
            }
        }
        // Returns the TypedArray to the framework, so it must follow the last read.
        typedArray.recycle();
    }

    @Override
    public final String toString() {
        return Float.isNaN(rotationX) ? "rotation" : rotationX + " , " + rotationY;
    }

    // Updates the shared direction tables, then reloads this instance's values from them.
    public final void applyDirection(final boolean relative) {
        final var posList = PERCENT_POS;
        final var signList = PERCENT_SIGNS;
        // Rows are assigned by reference, not copied. With relative true, sign rows 4 and 5 become
        // rows 3 and 2, so rotationType 4 reads (1, 0); with false they become rows 2 and 3,
        // matching the initial table, so it reads (-1, 0).
        if (relative) {
            signList[4] = signList[3];
            signList[5] = signList[2];
            // Likewise pivot rows 5 and 6 become (1, 0.5) and (0, 0.5) when relative, and go back
            // to the initial (0, 0.5) and (1, 0.5) otherwise.
            posList[5] = posList[2];
            posList[6] = posList[1];
        } else {
            signList[4] = signList[2];
            signList[5] = signList[3];
            posList[5] = posList[1];
            posList[6] = posList[2];
        }
        final var ps = posList[positionType];
        pivotX = ps[0];
        pivotY = ps[1];
        final int rt = rotationType;
        // Unlike the constructor, rotationType 6 or more is left as it is, keeping the NaN values.
        if (rt < 6) {
            final var sign = signList[rt];
            rotationX = sign[0];
            rotationY = sign[1];
        }
    }

    /**
     * Fills outRect with the view's left, top, right and bottom, relative to that view's own
     * parent, and returns it; returns null without touching outRect if startId is -1 or group
     * holds no such view.
     */
    public final RectF getStartRect(final ViewGroup group, final RectF outRect) {
        if (-1 != startId) {
            final View view = group.findViewById(startId);
            if (null != view) {
                outRect.set((float) view.getLeft(), (float) view.getTop(),
                    (float) view.getRight(), (float) view.getBottom());
                return outRect;
            }
        }
        return null;
    }

    /**
     * Mirrors getStartRect for endId.
     */
    public final RectF getEndRect(final ViewGroup group, final RectF outRect) {
        if (-1 != endId) {
            final View view = group.findViewById(endId);
            if (null != view) {
                outRect.set((float) view.getLeft(), (float) view.getTop(),
                    (float) view.getRight(), (float) view.getBottom());
                return outRect;
            }
        }
        return null;
    }

    /**
     * Pivot pairs indexed by positionType; static, so applyDirection's changes to rows 5 and 6
     * reach every instance.
     */
    public static final float[][] PERCENT_POS = {{0.5f, 0f}, {0f, 0.5f}, {1f, 0.5f}, {0.5f, 1f}, {0.5f, 0.5f},
        {0f, 0.5f}, {1f, 0.5f}};
    /**
     * Sign pairs indexed by rotationType; rows 4 and 5 are rewritten by applyDirection.
     */
    public static final float[][] PERCENT_SIGNS = {{0f, -1f}, {0f, 1f}, {-1f, 0f}, {1f, 0f}, {-1f, 0f}, {1f, 0f}};
}
