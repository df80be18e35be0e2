/*
 * A Function that passes an error to qc2.a after casting it by kind: 0 to RequestException, 1 to
 * UnknownHostException and any other value to SocketException.
 */
package unnamed;

import ads_mobile_sdk.qc2;

import java.net.SocketException;
import java.net.UnknownHostException;

public final class ExceptionMapper implements Function {
    public final int kind;
    public final qc2 delegate;

    public ExceptionMapper(qc2 delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object error) {
        // An error whose type does not match the kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return this.delegate.a((RequestException) error);
            case 1:
                return this.delegate.a((UnknownHostException) error);
            default:
                return this.delegate.a((SocketException) error);
        }
    }
}
