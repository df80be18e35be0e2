package unnamed;

/**
 * The kind of text widget a text classifier session is made for (ProcessUtils).
 */
public enum TextWidgetType {
    EDIT_TEXT,
    TEXT_VIEW
}
