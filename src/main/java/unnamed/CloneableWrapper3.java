/*
 * A value holder over BaseState: clone delegates to duplicate, and getValue returns the inherited
 * value.
 */
package unnamed;

public final class CloneableWrapper3 extends BaseState implements ValueHolder {
    @Override
    public final Object clone() {
        return this.duplicate();
    }

    @Override
    public final StateValue getValue() {
        return this.value;
    }

    public CloneableWrapper3(StateValue value) {
        super(value);
    }
}
