package unnamed;

/** A node's delegate, as held by a DelegateHolder or a node's delegateHolder. */
public interface Delegate {
}
