package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class InsetsImpl extends BaseInsetsImpl {

    public static Class attachInfoClass;

    public static Field visibleInsetsField;

    public static boolean reflectionLoaded;

    public static Method getViewRootImplMethod;

    public static Field attachInfoField;

    public InsetsCompat rootInsets;

    public EdgeInsets[] overriddenInsets;

    public int width;

    public EdgeInsets visibleInsets;

    public int height;

    public int viewFlags;

    public EdgeInsets systemInsets = null;

    public Rect[][] stableRects = new Rect[10][];

    public Rect[][] gestureRects = new Rect[10][];

    public final WindowInsets windowInsets;

    public InsetsImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat);
        this.windowInsets = windowInsets;
    }

    private DisplayShape computeDisplayShape(View view) {
        if (view == null) {
            return null;
        }
        Display display = view.getDisplay();
        if (display == null) {
            return null;
        }
        Point point = new Point();
        display.getRealSize(point);
        if (this.owner.impl.isRound()) {
            return DisplayShape.create(point.x, point.y, true, 0, 0, 0, 0);
        }
        DisplayCorner corner0 = AdapterSetter.getCorner(display, 0);
        DisplayCorner corner1 = AdapterSetter.getCorner(display, 1);
        DisplayCorner corner2 = AdapterSetter.getCorner(display, 2);
        DisplayCorner corner3 = AdapterSetter.getCorner(display, 3);
        return DisplayShape.create(point.x, point.y, false, corner0 != null ? corner0.radius : 0, corner1 != null ? corner1.radius : 0, corner2 != null ? corner2.radius : 0, corner3 != null ? corner3.radius : 0);
    }

    private EdgeInsets collectInsets(int i, boolean z) {
        EdgeInsets combined = EdgeInsets.NONE;
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                combined = EdgeInsets.combine(combined, getInsetsForType(i2, z));
            }
        }
        return combined;
    }

    private EdgeInsets getRootStableInsets() {
        InsetsCompat insetsCompat = this.rootInsets;
        if (insetsCompat != null) {
            return insetsCompat.impl.getStableInsets2();
        }
        return EdgeInsets.NONE;
    }

    private EdgeInsets readVisibleInsets(View view) {
        if (Build.VERSION.SDK_INT < 30) {
            if (!reflectionLoaded) {
                loadReflection();
            }
            if (getViewRootImplMethod == null || attachInfoClass == null || visibleInsetsField == null) {
                return null;
            }
            try {
                Object viewRoot = getViewRootImplMethod.invoke(view, new Object[0]);
                if (viewRoot == null) {
                    return null;
                }
                Rect rect = (Rect) visibleInsetsField.get(attachInfoField.get(viewRoot));
                if (rect != null) {
                    return EdgeInsets.of(rect.left, rect.top, rect.right, rect.bottom);
                }
                return null;
            } catch (ReflectiveOperationException e) {
                e.getMessage();
                return null;
            }
        }
        Diagnostics.report("getVisibleInsets() should not be called on API >= 30. Use WindowInsets.isVisible() instead.");
        return null;
    }

    public static boolean flagsMatch(int i, int i2) {
        return (i & 6) == (i2 & 6);
    }

    private static void loadReflection() {
        try {
            getViewRootImplMethod = View.class.getDeclaredMethod("getViewRootImpl", new Class[0]);
            Class<?> cls = Class.forName("android.view.View$AttachInfo");
            attachInfoClass = cls;
            visibleInsetsField = cls.getDeclaredField("mVisibleInsets");
            attachInfoField = Class.forName("android.view.ViewRootImpl").getDeclaredField("mAttachInfo");
            visibleInsetsField.setAccessible(true);
            attachInfoField.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            e.getMessage();
        }
        reflectionLoaded = true;
    }

    private static List<Rect> mergeRects(Rect[][] rectArr, int i) {
        Rect[] merged = null;
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                Rect[] rectArr2 = rectArr[ArrayUtils.typeIndex(i2)];
                if (rectArr2 != null) {
                    if (merged == null) {
                        merged = rectArr2;
                    } else {
                        Rect[] rectArr3 = new Rect[merged.length + rectArr2.length];
                        System.arraycopy(merged, 0, rectArr3, 0, merged.length);
                        System.arraycopy(rectArr2, 0, rectArr3, merged.length, rectArr2.length);
                        merged = rectArr3;
                    }
                }
            }
        }
        return merged == null ? Collections.EMPTY_LIST : Arrays.asList(merged);
    }

    private Rect[] edgeRects(EdgeInsets insets) {
        ArrayList arrayList = new ArrayList();
        int i = insets.left;
        int i2 = insets.bottom;
        int i3 = insets.right;
        int i4 = insets.top;
        if (i != 0) {
            arrayList.add(new Rect(0, 0, insets.left, this.height));
        }
        if (i4 != 0) {
            arrayList.add(new Rect(0, 0, this.width, i4));
        }
        if (i3 != 0) {
            int i5 = this.width;
            arrayList.add(new Rect(i5 - i3, 0, i5, this.height));
        }
        if (i2 != 0) {
            int i6 = this.height;
            arrayList.add(new Rect(0, i6 - i2, this.width, i6));
        }
        return (Rect[]) arrayList.toArray(new Rect[arrayList.size()]);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        InsetsImpl insetsImpl = (InsetsImpl) obj;
        return Objects.equals(this.visibleInsets, insetsImpl.visibleInsets) && flagsMatch(this.viewFlags, insetsImpl.viewFlags);
    }

    @Override
    public void onViewAttached(View view) {
        computeDisplayShape(view);
    }

    @Override
    public List<Rect> getGestureRects(int i) {
        return mergeRects(this.gestureRects, i);
    }

    @Override
    public List<Rect> getStableRects(int i) {
        return mergeRects(this.stableRects, i);
    }

    @Override
    public void setViewFlags(int i) {
        this.viewFlags = i;
    }

    @Override
    public void setOverriddenInsets(EdgeInsets[] insetsArr) {
        this.overriddenInsets = insetsArr;
    }

    public EdgeInsets getInsetsForType(int i, boolean z) {
        EdgeInsets none = EdgeInsets.NONE;
        int i2 = 0;
        if (i != 1) {
            EdgeInsets overridden = null;
            if (i != 2) {
                if (i != 8) {
                    if (i == 16) {
                        return getGestureInsets();
                    }
                    if (i == 32) {
                        return getMandatoryGestureInsets();
                    }
                    if (i == 64) {
                        return getTappableInsets();
                    }
                    if (i == 128) {
                        InsetsCompat insetsCompat = this.rootInsets;
                        CutoutCompat cutout;
                        if (insetsCompat != null) {
                            cutout = insetsCompat.impl.getCutout();
                        } else {
                            cutout = getCutout();
                        }
                        if (cutout != null) {
                            int sdk = Build.VERSION.SDK_INT;
                            return EdgeInsets.of(sdk >= 28 ? CutoutHelper.getDisplayCutoutLeft(cutout.cutout) : 0, sdk >= 28 ? CutoutHelper.getCutoutTopInset(cutout.cutout) : 0,
                                    sdk >= 28 ? CutoutHelper.getCutoutRightInset(cutout.cutout) : 0, sdk >= 28 ? CutoutHelper.getCutoutBottomInset(cutout.cutout) : i2);
                        }
                    }
                } else {
                    EdgeInsets[] insetsArr = this.overriddenInsets;
                    if (insetsArr != null) {
                        overridden = insetsArr[ArrayUtils.typeIndex(8)];
                    }
                    if (overridden != null) {
                        return overridden;
                    }
                    EdgeInsets system = getSystemInsets();
                    EdgeInsets rootStable = getRootStableInsets();
                    int i3 = system.bottom;
                    if (i3 > rootStable.bottom) {
                        return EdgeInsets.of(0, 0, 0, i3);
                    }
                    EdgeInsets visible = this.visibleInsets;
                    if (visible != null && !visible.equals(none)) {
                        int i4 = this.visibleInsets.bottom;
                        if (i4 > rootStable.bottom) {
                            return EdgeInsets.of(0, 0, 0, i4);
                        }
                    }
                }
            } else {
                if (z) {
                    EdgeInsets rootStable = getRootStableInsets();
                    EdgeInsets stable = getStableInsets2();
                    return EdgeInsets.of(Math.max(rootStable.left, stable.left), 0, Math.max(rootStable.right, stable.right),
                            Math.max(rootStable.bottom, stable.bottom));
                }
                if ((this.viewFlags & 2) == 0) {
                    EdgeInsets system = getSystemInsets();
                    InsetsCompat insetsCompat = this.rootInsets;
                    if (insetsCompat != null) {
                        overridden = insetsCompat.impl.getStableInsets2();
                    }
                    int i3 = system.bottom;
                    int iMin = overridden != null ? Math.min(i3, overridden.bottom) : i3;
                    return EdgeInsets.of(system.left, 0, system.right, iMin);
                }
            }
        } else {
            if (z) {
                return EdgeInsets.of(0, Math.max(getRootStableInsets().top, getSystemInsets().top), 0, 0);
            }
            if ((this.viewFlags & 4) == 0) {
                return EdgeInsets.of(0, getSystemInsets().top, 0, 0);
            }
        }
        return none;
    }

    @Override
    public void computeBoundingRects() {
        for (int i = 1; i <= 512; i <<= 1) {
            int index = ArrayUtils.typeIndex(i);
            this.stableRects[index] = edgeRects(getStableInsets(i));
            if (i != 8) {
                this.gestureRects[index] = edgeRects(getVisibleInsets2(i));
            }
        }
    }

    @Override
    public void setGestureRects(Rect[][] rectArr) {
        Objects.requireNonNull(rectArr);
        this.gestureRects = (Rect[][]) rectArr.clone();
    }

    @Override
    public final EdgeInsets getSystemInsets() {
        if (this.systemInsets == null) {
            WindowInsets insets = this.windowInsets;
            this.systemInsets = EdgeInsets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return this.systemInsets;
    }

    @Override
    public void updateViewSize(View view) {
        this.width = view.getWidth();
        this.height = view.getHeight();
        EdgeInsets visible = readVisibleInsets(view);
        if (visible == null) {
            visible = EdgeInsets.NONE;
        }
        setVisibleInsets(visible);
    }

    @Override
    public void setCompatInsets(InsetsCompat insetsCompat) {
        this.rootInsets = insetsCompat;
    }

    @Override
    public boolean isRound() {
        return this.windowInsets.isRound();
    }

    @Override
    public void setStableRects(Rect[][] rectArr) {
        Objects.requireNonNull(rectArr);
        this.stableRects = (Rect[][]) rectArr.clone();
    }

    @Override
    public InsetsCompat insetBy(int i, int i2, int i3, int i4) {
        InsetsCompat insetsCompat = InsetsCompat.wrap(this.windowInsets, null);
        int sdk = Build.VERSION.SDK_INT;
        InsetsBuilderImpl builder;
        if (sdk >= 36) {
            builder = new InsetsBuilderApi36(insetsCompat);
        } else if (sdk >= 35) {
            builder = new InsetsBuilderApi35(insetsCompat);
        } else if (sdk >= 34) {
            builder = new InsetsBuilderApi34(insetsCompat);
        } else if (sdk >= 31) {
            builder = new InsetsBuilderApi31(insetsCompat);
        } else if (sdk >= 30) {
            builder = new InsetsBuilderApi30(insetsCompat);
        } else if (sdk >= 29) {
            builder = new InsetsBuilderApi29(insetsCompat);
        } else {
            builder = new InsetsBuilderLegacy(insetsCompat);
        }
        builder.setSystemInsets(InsetsCompat.inset(getSystemInsets(), i, i2, i3, i4));
        builder.setStableInsets(InsetsCompat.inset(getStableInsets2(), i, i2, i3, i4));
        return builder.build();
    }

    public void setVisibleInsets(EdgeInsets insets) {
        this.visibleInsets = insets;
    }

    @Override
    public EdgeInsets getVisibleInsets2(int i) {
        return collectInsets(i, true);
    }

    @Override
    public void setDisplayCutout(DisplayShape displayShape) {
    }

    @Override
    public EdgeInsets getStableInsets(int i) {
        return collectInsets(i, false);
    }
}
