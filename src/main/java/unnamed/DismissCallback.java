package unnamed;

/** Takes a shown view away. */
public interface DismissCallback {
    void dismissView();
}
