/*
 * Holds an error cause by handing it to ParamBuilderBase's constructor.
 */
package unnamed;

public final class WrapperException extends ParamBuilderBase {
    public WrapperException(ProtoMessageBase errorCause) {
        super(errorCause);
    }
}
