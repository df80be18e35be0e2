package unnamed;

/** A holder of drawn state that a trigger asks to redraw. */
public interface ThemeProvider {
    void invalidate();
}
