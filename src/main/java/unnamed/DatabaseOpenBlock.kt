package unnamed

/** The block that opens the app database, under the name AppLookupCoroutine uses. */
typealias DatabaseOpenBlock = DbOpenBlock
