/*
 * IOException carrying only a message, with no cause and no extra fields.
 */
package unnamed;

import java.io.IOException;

public final class UpdateIoException extends IOException {
    public UpdateIoException(String str) {
        super(str);
    }
}
