package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit, under the names its callers read it by.
 */
public final class UnitHolder {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit VALUE = Unit.INSTANCE;

    private UnitHolder() {
    }
}
