package unnamed;

/** MultiTypeHandler's window-insets role; the one kind that played it is kept as comments there. */
public interface InsetsHandler {
}
