/*
 * Provides the shared constant UNSET, an IntValue holding -1.
 */
package unnamed;

public final class UnsetIntValue extends IntValue {

    public static final UnsetIntValue UNSET = new UnsetIntValue(-1);

    public UnsetIntValue(int compact) {
        super(compact);
    }
}
