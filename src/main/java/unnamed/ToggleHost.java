package unnamed;

/**
 * A window that is told when a shown value it watches turns off (an app-open ad is no longer
 * showing): SwitchedLambda kind 2 calls onToggledOff on an explicit false.
 */
public interface ToggleHost {
    void onToggledOff();
}
