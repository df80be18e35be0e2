/*
 * Loads items limited by the window preference and wraps each item's inner item.
 */
package unnamed

suspend fun DelayedItemsHost.loadDelayedItems(): Any? {
    val limit = (preferences().windowSetting.read() as Number).toLong()
    val items = appListGroup().loadItems(limit)
    return CollectionHelpers.wrap(items.map { item -> item.item })
}
