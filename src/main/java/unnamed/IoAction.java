/*
 * A single action that may throw IOException, run by its caller.
 */
package unnamed;

import java.io.IOException;

public interface IoAction {
    void run() throws IOException;
}
