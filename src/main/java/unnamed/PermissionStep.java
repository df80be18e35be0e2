/*
 * Permission steps in declaration order, ending with DONE.
 */
package unnamed;

public enum PermissionStep {
    QUERY_ALL_PKGS,
    ACCESS_USAGE_STATS,
    POST_NOTIFICATIONS,
    DONE;
}
