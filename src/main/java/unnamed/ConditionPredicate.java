/*
 * Tests one of five job conditions picked by kind. appliesTo says whether a request's constraints
 * ask for that condition, accept says whether a reported value leaves it unmet, and getCount gives
 * a fixed number per kind.
 */
package unnamed;

import android.os.Build;

public final class ConditionPredicate extends dkz {
  public final int kind;

  public ConditionPredicate(StateTracker controller, int kind) {
    super(controller);
    this.kind = kind;
  }

  @Override
  public final boolean accept(Object value) {
    switch (kind) {
      case 0:
        // Kinds 0, 1 and any kind above 3 count a false value as unmet.
        return !((Boolean) value).booleanValue();
      case 1:
        return !((Boolean) value).booleanValue();
      case 2:
        NetworkStatus dataState = (NetworkStatus) value;
        // Kind 2 is unmet when disconnected or, from API 26 on, when the network is not validated.
        return !dataState.isConnected
            || (Build.VERSION.SDK_INT >= 26 && !dataState.isValidated);
      case 3:
        NetworkStatus state = (NetworkStatus) value;
        // Kind 3 accepts a disconnected network or one flagged as not roaming.
        return !state.isConnected || state.isNotRoaming;
      default:
        return !((Boolean) value).booleanValue();
    }
  }

  @Override
  public final int getCount() {
    // Kinds 0 to 3 map to 6, 5, 7 and 7; every other kind maps to 9.
    int count = 0;
    switch (kind) {
      case 0:
        count = 6;
        break;
      case 1:
        count = 5;
        break;
      case 2:
        count = 7;
        break;
      case 3:
        count = 7;
        break;
      default:
        count = 9;
        break;
    }
    return count;
  }

  @Override
  public final boolean appliesTo(fht request) {
    switch (kind) {
      case 0:
        return request.constraints.requiresBatteryNotLow;
      case 1:
        return request.constraints.requiresCharging;
      case 2:
        return request.constraints.networkType == 2;
      case 3:
        return request.constraints.networkType == 3;
      default:
        return request.constraints.requiresStorageNotLow;
    }
  }
}
