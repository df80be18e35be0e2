/*
 * Wraps an Android KeyEvent as a value: equality and hashing go straight to the wrapped event, and
 * toString labels it nativeKeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {

    public final KeyEvent event;

    public KeyEventWrapper(final KeyEvent event) {
        this.event = event;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof KeyEventWrapper) {
            final var event = ((KeyEventWrapper) other).event;
            return BooleanChecks.areEqual(this.event, event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the wrapper holds a null event.
        return event.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + event + ")";
    }
}
