/*
 * Works out window insets per inset type from a platform WindowInsets, optional root-view insets
 * and, below API 30, visible insets read by reflection from the view's root. Types are single bits
 * from 1 to 512, and each 10-slot array is indexed by ArrayUtils.typeIndex of a bit. A mask asks
 * for the per-side maximum over its bits. updateViewSize must run before computeBoundingRects,
 * because the edge rectangles are sized from the width and height it stores. System insets are
 * cached on first use, and reflection handles are looked up on first need and kept in static
 * fields shared by every instance.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.util.Log;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.DisplayShapeCompat;
import androidx.core.view.RoundedCornerCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class InsetsImpl extends BaseInsetsImpl {

    /**
     * Static reflection handles filled by loadReflection. Any of them may stay null when a lookup
     * fails, and readVisibleInsets then returns null.
     */
    public static Class attachInfoClass;

    public static Field visibleInsetsField;

    /**
     * Set even when the lookup failed, so a failing lookup is not retried on every call.
     */
    public static boolean reflectionLoaded;

    public static Method getViewRootImplMethod;

    public static Field attachInfoField;

    /**
     * Insets of the root view, set through setCompatInsets. While null, root stable insets count
     * as Insets.NONE.
     */
    public WindowInsetsCompat rootInsets;

    /**
     * Indexed by ArrayUtils.typeIndex; only the slot for type 8 is read, and it takes precedence
     * over computed values.
     */
    public Insets[] overriddenInsets;

    /**
     * Width and height come from updateViewSize and size the full-length edge rectangles in
     * edgeRects.
     */
    public int width;

    public Insets visibleInsets;

    public int height;

    /**
     * Only bits 2 and 4 are read: bit 4 suppresses type 1 and bit 2 suppresses type 2 in the
     * non-stable case. equals compares only those bits.
     */
    public int viewFlags;

    /**
     * Lazily filled by getSystemInsets and never reset, because windowInsets cannot change.
     */
    public Insets systemInsets = null;

    /**
     * One slot per type bit from 1 to 512. A null slot contributes nothing when rectangles are
     * merged.
     */
    public Rect[][] stableRects = new Rect[10][];

    public Rect[][] gestureRects = new Rect[10][];

    public final WindowInsets windowInsets;

    public InsetsImpl(WindowInsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat);
        this.windowInsets = windowInsets;
    }

    /**
     * Returns null when there is no view or display. A round window gets zero corner radii;
     * otherwise each of the four corner radii is 0 when the display reports no corner.
     */
    private DisplayShapeCompat computeDisplayShape(View view) {
        if (view == null) {
            return null;
        }
        Display display = view.getDisplay();
        if (display == null) {
            return null;
        }
        Point point = new Point();
        display.getRealSize(point);
        if (this.owner.isRound()) {
            return DisplayShapeCompat.create(point.x, point.y, true, 0, 0, 0, 0);
        }
        RoundedCornerCompat corner0 = AdapterSetter.getCorner(display, 0);
        RoundedCornerCompat corner1 = AdapterSetter.getCorner(display, 1);
        RoundedCornerCompat corner2 = AdapterSetter.getCorner(display, 2);
        RoundedCornerCompat corner3 = AdapterSetter.getCorner(display, 3);
        return DisplayShapeCompat.create(point.x, point.y, false, corner0 != null ? corner0.getRadius() : 0, corner1 != null ? corner1.getRadius() : 0, corner2 != null ? corner2.getRadius() : 0, corner3 != null ? corner3.getRadius() : 0);
    }

    /**
     * Visits the ten bits 1, 2, 4, …, 512 and keeps the per-side maximum over the set ones. For
     * example, mask 1|2 with a top of 24 from type 1 and a bottom of 48 from type 2 gives (0, 24,
     * 0, 48).
     */
    private Insets collectInsets(int i, boolean z) {
        Insets combined = Insets.NONE;
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                combined = Insets.max(combined, getInsetsForType(i2, z));
            }
        }
        return combined;
    }

    private Insets getRootStableInsets() {
        WindowInsetsCompat insetsCompat = this.rootInsets;
        if (insetsCompat != null) {
            return insetsCompat.getStableInsets();
        }
        return Insets.NONE;
    }

    /**
     * Below API 30 this reads the hidden mVisibleInsets rectangle from the view root's attach
     * info. A missing handle, a missing view root, a null rectangle or a reflective failure gives
     * null. On API 30 and later it logs an error and returns null.
     */
    private Insets readVisibleInsets(View view) {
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
                    return Insets.of(rect.left, rect.top, rect.right, rect.bottom);
                }
                return null;
            } catch (ReflectiveOperationException e) {
                e.getMessage();
                return null;
            }
        }
        Log.e("InsetsImpl", "getVisibleInsets() should not be called on API >= 30. Use WindowInsets.isVisible() instead.");
        return null;
    }

    /**
     * Compares only the bits masked by 6; for example, 3 and 2 match because both give 2.
     */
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

    /**
     * Concatenates the per-type arrays in bit order. When only one type has rectangles, the list
     * is an Arrays.asList view over the stored array itself, not a copy; when none do, it is the
     * immutable empty list.
     */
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

    /**
     * Emits one rectangle per nonzero side, running the full width or height, in the order left,
     * top, right, bottom. For example, width 1080, height 2400 and bottom 48 give Rect(0, 2352,
     * 1080, 2400).
     */
    private Rect[] edgeRects(Insets insets) {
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
        // The cast below assumes super.equals has already rejected null and objects of other
        // classes.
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
    public void setOverriddenInsets(Insets[] insetsArr) {
        this.overriddenInsets = insetsArr;
    }

    /**
     * Type 1 is top-only. Type 2 covers left, right and bottom. Type 8 covers the bottom only.
     * Types 16, 32 and 64 delegate, and 128 uses the display cutout's safe insets. Every other
     * type, and every suppressed case, returns Insets.NONE. When z is true, the stable form is
     * used for types 1 and 2, and the view-flag suppression is skipped.
     */
    public Insets getInsetsForType(int i, boolean z) {
        Insets none = Insets.NONE;
        int i2 = 0;
        if (i != 1) {
            Insets overridden = null;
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
                        WindowInsetsCompat insetsCompat = this.rootInsets;
                        DisplayCutoutCompat cutout;
                        if (insetsCompat != null) {
                            cutout = insetsCompat.getDisplayCutout();
                        } else {
                            cutout = getCutout();
                        }
                        if (cutout != null) {
                            int sdk = Build.VERSION.SDK_INT;
                            // Safe-inset getters are only called on API 28 and later; below that
                            // the cutout yields all zeros.
                            return Insets.of(sdk >= 28 ? cutout.getSafeInsetLeft() : 0, sdk >= 28 ? cutout.getSafeInsetTop() : 0,
                                    sdk >= 28 ? cutout.getSafeInsetRight() : 0, sdk >= 28 ? cutout.getSafeInsetBottom() : i2);
                        }
                    }
                } else {
                    // An override for type 8 wins outright. Otherwise the system bottom counts
                    // only when it exceeds the root stable bottom; for example, a system bottom of
                    // 900 over a stable bottom of 48 gives (0, 0, 0, 900). A non-empty visible
                    // bottom is tried the same way.
                    Insets[] insetsArr = this.overriddenInsets;
                    if (insetsArr != null) {
                        overridden = insetsArr[ArrayUtils.typeIndex(8)];
                    }
                    if (overridden != null) {
                        return overridden;
                    }
                    Insets system = getSystemInsets();
                    Insets rootStable = getRootStableInsets();
                    int i3 = system.bottom;
                    if (i3 > rootStable.bottom) {
                        return Insets.of(0, 0, 0, i3);
                    }
                    Insets visible = this.visibleInsets;
                    if (visible != null && !visible.equals(none)) {
                        int i4 = this.visibleInsets.bottom;
                        if (i4 > rootStable.bottom) {
                            return Insets.of(0, 0, 0, i4);
                        }
                    }
                }
            } else {
                if (z) {
                    Insets rootStable = getRootStableInsets();
                    Insets stable = getStableInsets2();
                    // Takes the per-side maximum of the root and own stable insets; the top is
                    // always 0 for this type.
                    return Insets.of(Math.max(rootStable.left, stable.left), 0, Math.max(rootStable.right, stable.right),
                            Math.max(rootStable.bottom, stable.bottom));
                }
                if ((this.viewFlags & 2) == 0) {
                    Insets system = getSystemInsets();
                    WindowInsetsCompat insetsCompat = this.rootInsets;
                    if (insetsCompat != null) {
                        overridden = insetsCompat.getStableInsets();
                    }
                    int i3 = system.bottom;
                    // Without root insets the system bottom is used as is; otherwise it is capped
                    // at the root stable bottom.
                    int iMin = overridden != null ? Math.min(i3, overridden.bottom) : i3;
                    return Insets.of(system.left, 0, system.right, iMin);
                }
            }
        } else {
            if (z) {
                return Insets.of(0, Math.max(getRootStableInsets().top, getSystemInsets().top), 0, 0);
            }
            if ((this.viewFlags & 4) == 0) {
                return Insets.of(0, getSystemInsets().top, 0, 0);
            }
        }
        return none;
    }

    @Override
    public void computeBoundingRects() {
        // Refills the stable slot of every type and the gesture slot of every type except 8, whose
        // gesture rectangles keep whatever was set before.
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
        // The clone is shallow, so the inner arrays stay shared with the caller.
        this.gestureRects = rectArr.clone();
    }

    @Override
    public final Insets getSystemInsets() {
        // Built once from the platform's system window insets and reused on later calls.
        if (this.systemInsets == null) {
            WindowInsets insets = this.windowInsets;
            this.systemInsets = Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return this.systemInsets;
    }

    @Override
    public void updateViewSize(View view) {
        this.width = view.getWidth();
        this.height = view.getHeight();
        Insets visible = readVisibleInsets(view);
        // A null from readVisibleInsets becomes Insets.NONE, so visibleInsets is non-null after
        // this call.
        if (visible == null) {
            visible = Insets.NONE;
        }
        setVisibleInsets(visible);
    }

    @Override
    public void setCompatInsets(WindowInsetsCompat insetsCompat) {
        this.rootInsets = insetsCompat;
    }

    @Override
    public boolean isRound() {
        return this.windowInsets.isRound();
    }

    @Override
    public void setStableRects(Rect[][] rectArr) {
        Objects.requireNonNull(rectArr);
        this.stableRects = rectArr.clone();
    }

    @Override
    public WindowInsetsCompat insetBy(int i, int i2, int i3, int i4) {
        // The builder starts from the current platform insets, so only system and stable insets
        // are shrunk by the given amounts; other types carry over unchanged.
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(this.windowInsets, null);
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsCompat.Builder builder;
        if (sdk >= 36) {
            builder = new WindowInsetsCompat.Builder(insetsCompat);
        } else if (sdk >= 35) {
            builder = new WindowInsetsCompat.Builder(insetsCompat);
        } else if (sdk >= 34) {
            builder = new WindowInsetsCompat.Builder(insetsCompat);
        } else if (sdk >= 31) {
            builder = new WindowInsetsCompat.Builder(insetsCompat);
        } else if (sdk >= 30) {
            builder = new WindowInsetsCompat.Builder(insetsCompat);
        } else if (sdk >= 29) {
            builder = new WindowInsetsCompat.Builder(insetsCompat);
        } else {
            builder = new WindowInsetsCompat.Builder(insetsCompat);
        }
        builder.setSystemWindowInsets(InsetsCompat.inset(getSystemInsets(), i, i2, i3, i4));
        builder.setStableInsets(InsetsCompat.inset(getStableInsets2(), i, i2, i3, i4));
        return builder.build();
    }

    public void setVisibleInsets(Insets insets) {
        this.visibleInsets = insets;
    }

    @Override
    public Insets getVisibleInsets2(int i) {
        return collectInsets(i, true);
    }

    @Override
    public void setDisplayCutout(DisplayShapeCompat displayShape) {
    }

    @Override
    public Insets getStableInsets(int i) {
        return collectInsets(i, false);
    }
}
