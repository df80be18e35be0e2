package unnamed

/** Sorts apps by label in the locale's order, then by package name (AppComparator kind 0). */
object AppSorter {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sort(apps: ArrayList<Any?>): ArrayList<Any?> {
        (apps as ArrayList<AppItem>).sortWith(AppComparator(0.toByte(), true))
        return apps
    }
}
