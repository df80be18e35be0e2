/*
 * Final subclass of AbstractWrapper that only passes a HandlerContext to its superclass
 * constructor.
 */
package unnamed;

public final class WrapperBase extends AbstractWrapper {
    public WrapperBase(HandlerContext handlerContext) {
        super(handlerContext);
    }
}
