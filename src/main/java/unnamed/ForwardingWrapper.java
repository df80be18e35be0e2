/*
 * Concrete subclass that passes a ProtoMessageBase to ParamBuilderBase and adds no behaviour of
 * its own.
 */
package unnamed;

public final class ForwardingWrapper extends ParamBuilderBase {
    public ForwardingWrapper(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
