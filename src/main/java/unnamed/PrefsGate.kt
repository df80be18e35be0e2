package unnamed

import android.content.Context

/**
 * Решает, нужно ли запускать обработку: сначала спрашивает [check], затем
 * проверяет, есть ли в SharedPreferences хотя бы один из ключей
 * (или вообще какие-либо значения, если передан набор [KeySets.ALL]).
 */
class PrefsGate(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val check: suspend (Any?) -> Boolean,
    private val dataStore: DataStoreHolder
) {
    /**
     * KEY_SETS.ALL is matched by identity. Null then means any stored value counts.
     */
    private val keys: Set<String>? = if (keys === KeySets.ALL) null else keys.toSet()
    private val prefs by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    suspend fun shouldRun(data: Any?): Boolean {
        // When check fails, the preferences file is never opened, because prefs is lazy.
        if (!check(data)) return false
        val keys = keys ?: return prefs.all.isNotEmpty()
        // An empty key set that is not ALL always yields false.
        return keys.any { prefs.contains(it) }
    }
}
