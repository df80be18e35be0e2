/*
 * Passes the given message's default instance straight to DefaultInstanceBase.
 */
package unnamed;

public final class ProtoWrapper extends DefaultInstanceBase {
    public ProtoWrapper(final ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
