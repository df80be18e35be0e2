package unnamed;

import java.io.InputStream;

/** Opens the stored data at a path for reading. */
public interface StreamOpener {
   InputStream open(Object path);
}
