package unnamed;

import ads_mobile_sdk.dr0;
import ads_mobile_sdk.si;

/**
 * The schema of one proto message type: makes a new message, merges the bytes
 * buffer[start, end) into one (passing the parse registers along) and finishes a parsed message.
 */
public interface ParserSchema {
    dr0 newMessage();

    void merge(Object message, byte[] buffer, int start, int end, si registers);

    void finish(Object message);
}
