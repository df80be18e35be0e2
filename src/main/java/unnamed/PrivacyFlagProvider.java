/*
 * Enables the flag only when AppState's blocked flag is clear and its allowed flag is set.
 */
package unnamed;

import android.content.Context;

public final class PrivacyFlagProvider extends RewardedVideoManager {

  @Override
  public final String getPrefix() {
    return "";
  }

  @Override
  public final boolean isEnabled(Context context) {
    AppState state = AppState.INSTANCE;
    // blocked wins over allowed: while it is set the result is false.
    if (state.blocked.get()) return false;

    return state.allowed.get();
  }
}
