package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Opens a FileChannel on demand; a failure to open surfaces as IOException.
 */
public interface FileChannelOpener {
    /**
     * @throws IOException if unable to open a file channel
     */
    FileChannel openFileChannel() throws IOException;
}
