package unnamed;

/**
 * PermissionStepFragment's companion object (PermissionStepFragment.Companion): it holds no state,
 * and its callers only load it.
 */
public final class PermissionStepCompanion {
}
