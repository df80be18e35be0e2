package unnamed;

/**
 * R8-merged lambda class: kind selects the body. Kind 19 (the shared instance in AppUtils.kt) has
 * no body anywhere in the tree, so it does nothing.
 */
public final class CallbackLambda {
    public final byte kind;

    public CallbackLambda(byte kind) {
        this.kind = kind;
    }
}
