package unnamed;

/**
 * The decor toolbar role that ToolbarHelper plays for ToolbarActionBar (appcompat's DecorToolbar).
 * Callers reach the helper by its own type, so the role names no members.
 */
public interface ToolbarDecor {
}
