package unnamed;

/**
 * The branch numbers of SwitchedLambda kind 7's switch over a permission step: each step, by
 * ordinal, to its branch (1 QUERY_ALL_PKGS, 2 ACCESS_USAGE_STATS, 3 POST_NOTIFICATIONS, 4 DONE).
 */
public final class PermissionStatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$PermissionStatus = new int[PermissionStep.values().length];

    static {
        $SwitchMap$unnamed$PermissionStatus[PermissionStep.QUERY_ALL_PKGS.ordinal()] = 1;
        $SwitchMap$unnamed$PermissionStatus[PermissionStep.ACCESS_USAGE_STATS.ordinal()] = 2;
        $SwitchMap$unnamed$PermissionStatus[PermissionStep.POST_NOTIFICATIONS.ordinal()] = 3;
        $SwitchMap$unnamed$PermissionStatus[PermissionStep.DONE.ordinal()] = 4;
    }
}
