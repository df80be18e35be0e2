package unnamed;

import java.io.IOException;

public interface Encoder {
    /**
     * Writes obj into target; a failure reaches the caller as IOException.
     */
    void encode(Object obj, Object target) throws IOException;
}
