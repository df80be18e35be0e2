package unnamed;

/**
 * The alert dialog's styleable attributes (the set a progress dialog reads its layouts from).
 */
public final class StyleAttrs {
    public static final int[] ATTRS = androidx.appcompat.R.styleable.AlertDialog;
}
