package unnamed;

/** Takes an overlay off its window. */
public interface OverlayRemover {
    void removeFromWindow();
}
