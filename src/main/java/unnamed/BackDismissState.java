package unnamed;

/**
 * The back-press state of a shown bar (ComponentHolder.showSnackbar): active while the bar takes
 * back presses, and the bar itself, which BackPressHandler's bar kind hands its state change to.
 */
public final class BackDismissState {
    public boolean active;
    public Object snackbar;
}
