/*
 * Passes the given proto message straight to its default-instance base.
 */
package unnamed;

public final class ScopedWrapper extends DefaultInstanceBase {
    public ScopedWrapper(ProtoMessageBase message) {
        super(message);
    }
}
