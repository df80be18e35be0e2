/*
 * Callbacks for start, dismissal and per-item select, move and remove events; clicks default to
 * onItemSelected unless overridden.
 */
package unnamed;

public interface SelectionListener
{
    void onDismissed();
    void onItemMoved(AnimatorHolder item);
    void onItemRemoved(AnimatorHolder item);
    void onItemSelected(AnimatorHolder item);
    void onStart();

    default public void onItemClicked(AnimatorHolder item)
    {
        onItemSelected(item);
    }
}
