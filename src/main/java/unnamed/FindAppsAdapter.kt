package unnamed

/**
 * The adapter of the find-apps list. FindAppsFrg declares a field of this type and never sets it,
 * so nothing of it is used.
 */
class FindAppsAdapter
