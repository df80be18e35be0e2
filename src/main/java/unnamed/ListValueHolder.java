/*
 * Value holder whose animation treats the stored value as a list for AnimatableFloat.
 */
package unnamed;

import java.util.List;

public final class ListValueHolder extends ValueHolder {
    @Override
    public final ValueAnimation createAnimation() {
        return new AnimatableFloat((List)value);
    }

    public ListValueHolder(int type, Object obj) {
        super(type, obj);
    }
}
