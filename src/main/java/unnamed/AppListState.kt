package unnamed

/** The app lists a database sync fills: the stored apps, the groups, the apps of the source's packages and the group entries. */
class AppListState {
    @JvmField val apps = ArrayList<Any?>()
    @JvmField val groups = ArrayList<Any?>()
    @JvmField val filteredApps = ArrayList<Any?>()
    @JvmField val extraData = Entries()

    /** The package-to-group entries. */
    class Entries {
        @JvmField var items: List<*> = emptyList<Any?>()

        fun setItems(items: List<*>) {
            this.items = items
        }
    }
}
