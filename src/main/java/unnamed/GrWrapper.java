/*
 * Thin subclass that passes a ProtoMessageBase to ParamBuilderBase.
 */
package unnamed;

public final class GrWrapper extends ParamBuilderBase {

    public GrWrapper(ProtoMessageBase source) {
        super(source);
    }
}
