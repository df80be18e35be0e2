package unnamed

/** Told, with the refresh's flags, once a refresh of the app database has been written. */
fun interface RefreshCallback {
    fun onRefreshed(flags: Int)
}
