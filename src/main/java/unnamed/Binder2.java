package unnamed;

/** Common supertype of ViewFactory and TypedHolder3; its users call no member of it. */
public interface Binder2 {
}
