package unnamed;

/**
 * FlexibleWrapper's name for the action bar page-list listener (TabSelectedListener).
 */
public interface PageListener extends TabSelectedListener {
}
