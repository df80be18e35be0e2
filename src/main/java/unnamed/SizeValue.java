package unnamed;

/**
 * A width or height of a widget-tree node: wrap the content (WrapSize) or fill the room the
 * parent gives (FillSize).
 */
public abstract class SizeValue {
}
