package unnamed;

/** A request in flight that its bridge answers (AbstractBridge is both). */
public interface RequestHandle {
}
