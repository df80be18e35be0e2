package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Throws the error of a proto parse that met bad input.
 */
public final class ProtoErrors {
    private ProtoErrors() {
    }

    public static void fail(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }
}
