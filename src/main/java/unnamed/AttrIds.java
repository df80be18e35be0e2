/*
 * Static int arrays of attribute ids: two are filled in the static initializer, and one reuses the
 * ConstraintLayout OnSwipe styleable array.
 */
package unnamed;

public abstract class AttrIds
{
    public static final int[] SLIDER_ATTRS;
    public static final int[] TINT_ATTRS;
    public static final int[] KEY_POSITION_ATTRS = androidx.constraintlayout.widget.R.styleable.OnSwipe;
    
    static {
        TINT_ATTRS = new int[] { 2130969892, 2130969898 };
        SLIDER_ATTRS = new int[] { 2130968658, 2130968659, 2130968922, 2130968923 };
    }
}
