/*
 * Reaches an AbsListView's private fast-scroller object by reflection and, on a down event, lets
 * the host's superclass touch handling run while the scroller's track field is cleared, then puts
 * the field back. The field on AbsListView is looked up once per process into a static shared by
 * all instances. getScroller then caches the scroller and resolves its track field whenever the
 * scroller object changes. detachTrackDrawable and the restoring set in each drag method depend on
 * trackDrawableField, which getScroller must have set first.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsListView;

import java.lang.reflect.Field;

public final class FastScrollerHelper {
    /**
     * Set before the lookup, so a failed lookup is not retried by later instances, and
     * fastScrollerField then stays null.
     */
    public static boolean initialized = false;
    public static Field fastScrollerField;
    /**
     * Last scroller read, compared by identity in getScroller to decide when to look up the track
     * field again.
     */
    public Object scroller;
    public final Object view;
    /**
     * Holds a Field resolved against the current scroller, or null when none of the names exists;
     * the drag methods cast it to Field.
     */
    public Object trackDrawableField;
    public boolean scrollbarDragged;
    public boolean scrollbarTouched;

    /**
     * This form stores its arguments in fields named for the list form. The drag methods cast view
     * to AbsListView and FastScrollHost, so they need an instance from the other constructor.
     */
    public FastScrollerHelper(Context context, String str, TypedHolder holder, boolean z, boolean z2) {
        this.scroller = context;
        this.trackDrawableField = str;
        this.view = holder;
        this.scrollbarTouched = z;
        this.scrollbarDragged = z2;
    }

    public FastScrollerHelper(AbsListView absListView) {
        this.view = absListView;
        if (!initialized) {
            initialized = true;
            try {
                try {
                    (fastScrollerField = AbsListView.class.getDeclaredField("mFastScroller")).setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // Tried only when the first field name is missing; if this name is missing
                    // too, the field stays null and every drag call returns false.
                    try {
                        // With ArchivalSupport, the fallback name is tried only after
                        // DarkApiCheck.prepare, and not at all when DarkApiCheck is unavailable.
                        if (ArchivalSupport.isSupported()) {
                            if (DarkApiCheck.isAvailable()) {
                                DarkApiCheck.prepare();
                                fastScrollerField = AbsListView.class.getDeclaredField("mFastScroll");
                            } else {
                                fastScrollerField = null;
                            }
                        } else {
                            fastScrollerField = AbsListView.class.getDeclaredField("mFastScroll");
                        }
                        Field field = fastScrollerField;
                        if (field != null) {
                            field.setAccessible(true);
                        }
                    } catch (NoSuchFieldException e1) {
                        fastScrollerField = null;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the scroller from the view; a null static field or a failed read is caught and treated
     * as no scroller.
     */
    public final Object getScroller() {
        Object obj = null;
        try {
            obj = fastScrollerField.get((AbsListView) this.view);
        } catch (Exception e) {
        }
        // The track field is resolved again only when the object differs, trying a drawable field
        // name first and a boolean one second.
        if (this.scroller != obj) {
            this.scroller = obj;
            if (obj != null) {
                try {
                    Field declaredField = obj.getClass().getDeclaredField("mTrackDrawable");
                    declaredField.setAccessible(true);
                    this.trackDrawableField = declaredField;
                } catch (NoSuchFieldException e) {
                    try {
                        Field declaredField2 = obj.getClass().getDeclaredField("mHasTrackImage");
                        declaredField2.setAccessible(true);
                        this.trackDrawableField = declaredField2;
                    } catch (NoSuchFieldException e1) {
                        this.trackDrawableField = null;
                    }
                }
            } else {
                this.trackDrawableField = null;
            }
        }
        return obj;
    }

    public final boolean startDragFromTouch(MotionEvent motionEvent) {
        AbsListView absListView = (AbsListView) this.view;
        // Only a down event (masked action 0) with fast scroll enabled proceeds; every other case
        // returns false without touching the scroller.
        if (absListView.isFastScrollEnabled() && fastScrollerField != null && motionEvent != null && motionEvent.getActionMasked() == 0) {
            Object scroller = getScroller();
            if (scroller != null) {
                Object detachTrackDrawable = detachTrackDrawable(scroller);
                if (detachTrackDrawable != null) {
                    // The superclass handling runs while the track field is null or false, and its
                    // result is kept in scrollbarDragged.
                    this.scrollbarDragged = ((FastScrollHost) absListView).superInterceptTouchEvent(motionEvent);
                    Field field = (Field) this.trackDrawableField;
                    if (field != null) {
                        try {
                            // Writes back the detached value, so a true boolean or the earlier
                            // drawable is restored after the super call.
                            field.set(scroller, detachTrackDrawable);
                        } catch (Exception e) {
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the value it cleared: a non-Boolean value is replaced by null, and Boolean.TRUE by
     * Boolean.FALSE. Returns null when the field is missing, already null or false, or access
     * fails, so the caller skips the super call.
     */
    public final Object detachTrackDrawable(Object obj) {
        Field field = (Field) this.trackDrawableField;
        if (field != null) {
            try {
                Object obj2 = field.get(obj);
                if (!(obj2 instanceof Boolean)) {
                    ((Field) this.trackDrawableField).set(obj, null);
                    return obj2;
                } else if (((Boolean) obj2).booleanValue()) {
                    ((Field) this.trackDrawableField).set(obj, Boolean.FALSE);
                    return obj2;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Same as startDragFromTouch, but calls superTouchEvent and records the result in
     * scrollbarTouched.
     */
    public final boolean startDragFromTouchLegacy(MotionEvent motionEvent) {
        AbsListView absListView = (AbsListView) this.view;
        if (absListView.isFastScrollEnabled() && fastScrollerField != null && motionEvent != null && motionEvent.getActionMasked() == 0) {
            Object scroller = getScroller();
            if (scroller != null) {
                Object detachTrackDrawable = detachTrackDrawable(scroller);
                if (detachTrackDrawable != null) {
                    this.scrollbarTouched = ((FastScrollHost) absListView).superTouchEvent(motionEvent);
                    Field field = (Field) this.trackDrawableField;
                    if (field != null) {
                        try {
                            field.set(scroller, detachTrackDrawable);
                        } catch (Exception e) {
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
