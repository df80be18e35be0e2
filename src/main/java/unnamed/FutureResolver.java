package unnamed;

/**
 * Starts the work whose result completer will deliver; a non-null answer becomes the completer's
 * tag.
 */
public interface FutureResolver {
    Object attach(FutureCompleter completer) throws Exception;
}
