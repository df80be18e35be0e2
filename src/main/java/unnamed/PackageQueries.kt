package unnamed

/** Package names a sync asks for. */
object PackageQueries {
    /** The names of the packages installed for the source's context. */
    @JvmStatic
    fun packagesFor(source: SyncSource): Set<String> =
        source.context.packageManager.getInstalledPackages(0).mapTo(HashSet()) { it.packageName }
}
