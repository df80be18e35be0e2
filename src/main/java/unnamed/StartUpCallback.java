package unnamed;

/** Told when a WebView start-up asked through the provider factory is done. */
public interface StartUpCallback {
}
