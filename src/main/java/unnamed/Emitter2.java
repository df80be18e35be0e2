package unnamed;

/** Takes an overlay off its window. */
public interface Emitter2 {
    void removeFromWindow();
}
