/*
 * Asks the repository's BackgroundTask for a name list and returns only the entries found in
 * names, keeping list order.
 */
package unnamed

import android.content.Context
import java.util.ArrayList

/**
 * Загружает список через [BackgroundTask.loadList] и оставляет только
 * элементы, входящие в [names].
 */
class FilteredNamesLoader(
    private val repo: FragmentHost2,
    private val context: Context,
    private val names: Set<String>,
    private val caseIndex: Int
) {
    suspend fun load(): ArrayList<Any?> {
        val offerCache = FragmentHost2.offerCache
        // caseIndex 0 requests kind 1, and any other value, such as 2, requests kind 2. The flags
        // argument is always 4.
        val kind = if (caseIndex == 0) 1 else 2
        val allNames = repo.backgroundTask().loadList(context, kind, 4, false, false) as Array<*>
        val out = ArrayList<Any?>()
        for (item in allNames) {
            // Each element is cast to String, so a non-string entry throws ClassCastException.
            // Duplicate entries are kept.
            if (item as String in names) out.add(item)
        }
        return out
    }
}
