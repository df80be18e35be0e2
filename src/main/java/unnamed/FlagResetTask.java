/*
 * Runnable that acts on a ConfigHolder2 in one of two ways chosen by a mode byte: it either copies
 * the pending value into the active one or clears the pending value.
 */
package unnamed;

import java.util.Objects;

public final class FlagResetTask implements Runnable {

  public final byte        mode;
  public final ConfigHolder2     target;

  public FlagResetTask(ConfigHolder2 target, byte  mode) {
    this.mode = mode;
    // Both branches do the same thing, so a null target throws NullPointerException at
    // construction in every mode.
    switch(mode) {
    case 1:
      Objects.requireNonNull(target);

      this.target = target;
      break;
    default:
      Objects.requireNonNull(target);

      this.target = target;
      break;
    }
  }

  @Override
  public final void run() {
    // Mode 0 copies pendingValue into activeValue; every other mode, including 1, sets
    // pendingValue to null.
    switch (this.mode) {
      case 0:
        this.target.activeValue = this.target.pendingValue;
        break;
      default:
        this.target.pendingValue = null;
    }
  }
}   // end FlagResetTask
