package unnamed;

import kotlin.Unit;

/** Kotlin's Unit, the value a coroutine body that yields nothing returns. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
