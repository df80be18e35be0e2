package unnamed;

final class CallbackNodeElement extends NodeElement {
    public final UnaryFunction target;

    public CallbackNodeElement(UnaryFunction target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CallbackNodeElement))
            return false;
        UnaryFunction otherTarget = ((CallbackNodeElement) o).target;
        return target == otherTarget;
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final ElementNode create() {
        CallbackNode data = new CallbackNode();
        data.callback = target;
        return data;
    }

    @Override
    public final void update(ElementNode data) {
        ((CallbackNode) data).callback = target;
    }
}
