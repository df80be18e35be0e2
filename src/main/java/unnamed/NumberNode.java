package unnamed;

/** A number value (null when unset). */
public final class NumberNode extends ValueNode {

    public NumberNode(Double value) {
        super(value);
    }
}
