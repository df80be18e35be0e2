package unnamed

import com.tencent.mmkv.MMKV

/**
 * The app's shared settings: named sections of one MMKV file, "_comm", open to several processes
 * (mode 2), opened through MmkvManager.openKV as the tree's own lookup of a settings section opens
 * it. Each section is made once and kept. When the file cannot be opened (MMKV not initialized),
 * the sections read their defaults and drop writes.
 */
object RemoteSettings {
    @JvmField val instance: RemoteSettings = this
    @JvmField val sInstance: RemoteSettings = this
    @JvmField val settings: RemoteSettings = this

    private val sections = HashMap<String, NamespacedStore>()

    private val store: LogStore? by lazy {
        MmkvManager.openKV(MMKV.MULTI_PROCESS_MODE, "_comm", null)
    }

    /** The section under name, made on first use. */
    @JvmStatic
    fun getPreferences(name: String): NamespacedStore = synchronized(sections) {
        sections.getOrPut(name) { NamespacedStore(store, name) }
    }

    @JvmStatic
    fun getSection(name: String): NamespacedStore = getPreferences(name)

    @JvmStatic
    fun section(name: String): NamespacedStore = getPreferences(name)

    @JvmStatic
    fun getCategory(name: String): NamespacedStore = getPreferences(name)

    @JvmStatic
    fun getCacheEntry(name: String): NamespacedStore = getPreferences(name)

    @JvmStatic
    fun getStore(name: String): NamespacedStore = getPreferences(name)
}
