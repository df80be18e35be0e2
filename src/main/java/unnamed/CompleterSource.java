package unnamed;

/**
 * A continuation that holds a reusable completer (a cancellable continuation it can hand out
 * again while that one reports itself reusable).
 */
public interface CompleterSource {
    Completer getCompleter();
}
