package unnamed;

import java.io.IOException;

/**
 * Thrown when read data is malformed; an IOException, so the readers' handlers catch it.
 */
public class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }
}
