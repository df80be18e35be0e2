package unnamed;

/**
 * A value a flow emits that its collector keeps as it is (AtomicReferenceEmitter stores it,
 * UiTaskCoroutine kind 15 hands it back). Its holders read no member of it.
 */
public interface EmittedValue {
}
