package unnamed;

/**
 * R8-merged lambda class: kind selects the body. Kind 20 (the shared instance in AppUtils.kt) has
 * no body anywhere in the tree, so it does nothing.
 */
public final class SharedActionLambda {
    public final byte kind;

    public SharedActionLambda(byte kind) {
        this.kind = kind;
    }
}
