package unnamed;

/**
 * A native banner ad view as its window drives it: paused and resumed with the window.
 */
public interface NativeBannerAdHost {
    void Pause();

    void Resume();
}
