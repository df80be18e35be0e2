package unnamed;

import java.io.IOException;

/** Loads what a URL names (TypedHolder3: a UrlLoader and its URL). */
public interface UrlLoadTask {
    Object loadFromUrl() throws IOException;
}
