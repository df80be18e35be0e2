package unnamed;

import java.io.IOException;

/** A protobuf writer ran out of room in its buffer while encoding. */
public final class OutOfSpaceException extends IOException {

    public OutOfSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
