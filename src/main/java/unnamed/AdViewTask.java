package unnamed;

/** An ad view made by an AdViewFactory. */
public interface AdViewTask {
}
