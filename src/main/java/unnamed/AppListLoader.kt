/*
 * Runs as a resumable coroutine that refreshes per-package size data, reads the stored app list
 * from a database, narrows it to one selection and returns the kept package names with their
 * summed size in a gvm. invokeSuspend is a state machine. Before each suspending call it copies
 * its locals into the fields and sets label. On resume, the when branch for that label restores
 * them and jumps to the step after the call. create and invoke build a fresh instance for every
 * start, so each run begins at label 0 with empty fields.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.pref.PrefsWnd

/**
 * Coroutine body that refreshes the package sizes and returns the package names of the
 * requested group together with their total size.
 */
class AppListLoader(
    @JvmField val includeAll: Boolean,
    @JvmField val context: Context,
    @JvmField val minSize: Long,
    @JvmField val filterSmall: Boolean,
    completion: bsz?
) : ku(2, completion), flg {
    /**
     * These fields hold locals that must survive a suspension. Each one is written just before a
     * suspending call and read back by the when branch for the label that was set.
     */
    @JvmField var index: Int = 0
    @JvmField var appsDb: MyAppsDb? = null
    @JvmField var selected: ArrayList<Any?>? = null
    @JvmField var handler: SizeHandler? = null
    @JvmField var apps: List<Any?>? = null
    @JvmField var autoRefresh: Boolean = false
    /**
     * label is the resume point: 0 starts the run, 2 follows size loading, 3 the access check, 4
     * the database open, 5 the app query, and 6 to 8 the refresh calls. Label 1 resets the handler
     * and then repeats size loading, and any other value ends with the resume-before-invoke error.
     */
    @JvmField var label: Byte = 0
    @JvmField var hasAccess: Boolean = false

    /**
     * Builds a new instance with the same arguments so every start gets its own state fields;
     * value is not used.
     */
    override fun create(completion: bsz, value: Any?): bsz {
        return AppListLoader(includeAll, context, minSize, filterSmall, completion)
    }

    /**
     * Starts a run by wrapping completion in a fresh instance and driving it from label 0 with
     * gof.鱭 as the first result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as hxl?
        return (create(completion as bsz, coroutineScope) as AppListLoader).invokeSuspend(gof.鱭)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val state = label
        val suspended = blr.COROUTINE_SUSPENDED
        var db: MyAppsDb? = null
        var list: List<Any?>? = null
        var apps: List<Any?>? = null
        var handler: SizeHandler? = null
        var selected: ArrayList<Any?>? = null
        ready@ run {
            var autoRefresh = false
            var hasAccess = false
            var index = 0
            refreshSkipped@ run {
                refreshed@ run {
                    var daoResult: Any? = null
                    appsLoaded@ run {
                        var dbResult: Any? = null
                        dbOpened@ run {
                            var accessResult: Any? = null
                            accessChecked@ run {
                                sizesLoaded@ run {
                                    // Each branch restores only the locals that are live after its
                                    // suspension point and breaks out to the labeled block that
                                    // follows that point. Branches 0 and 1 fall through to the
                                    // size load below.
                                    when (state.toInt()) {
                                        0 -> {
                                            elg.蠦(result)
                                            val random = RandomUtils.RANDOM
                                            handler = AppSizeMgr.getInstance().sizeHandler
                                            index = 0
                                        }
                                        1 -> {
                                            index = this.index
                                            handler = this.handler
                                            elg.蠦(result)
                                            handler!!.reset()
                                        }
                                        2 -> {
                                            index = this.index
                                            handler = this.handler
                                            elg.蠦(result)
                                            return@sizesLoaded
                                        }
                                        3 -> {
                                            index = this.index
                                            handler = this.handler
                                            elg.蠦(result)
                                            accessResult = result
                                            return@accessChecked
                                        }
                                        4 -> {
                                            hasAccess = this.hasAccess
                                            index = this.index
                                            handler = this.handler
                                            elg.蠦(result)
                                            dbResult = result
                                            return@dbOpened
                                        }
                                        5 -> {
                                            hasAccess = this.hasAccess
                                            index = this.index
                                            db = appsDb
                                            handler = this.handler
                                            elg.蠦(result)
                                            daoResult = result
                                            return@appsLoaded
                                        }
                                        6, 8 -> {
                                            list = this.selected
                                            apps = this.apps
                                            db = appsDb
                                            handler = this.handler
                                            elg.蠦(result)
                                            return@ready
                                        }
                                        7 -> {
                                            autoRefresh = this.autoRefresh
                                            hasAccess = this.hasAccess
                                            index = this.index
                                            selected = this.selected
                                            apps = this.apps
                                            db = appsDb
                                            handler = this.handler
                                            elg.蠦(result)
                                            return@refreshed
                                        }
                                        else -> {
                                            iwf.麜("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                    }
                                    // State is stored before label is set, so if loadAll suspends,
                                    // the resumed call at label 2 finds handler and index in the
                                    // fields.
                                    this.handler = handler
                                    this.index = index
                                    label = 2
                                    if (SizeLoader.loadAll(handler, context, this) === suspended) {
                                        return suspended
                                    }
                                }
                                // The access check is built by byw.騹 around StatsAccessCheck and
                                // then awaited, and its result is cast to Boolean.
                                val deferred = byw.騹(2, n8.瓕, k4.鑱, StatsAccessCheck(null))
                                this.handler = handler
                                this.index = index
                                label = 3
                                accessResult = deferred.瓕(this)
                                if (accessResult === suspended) {
                                    return suspended
                                }
                            }
                            hasAccess = accessResult as Boolean
                            // Without access the run ends here with a zero total, before any
                            // database work.
                            if (!hasAccess) {
                                return gvm(fsx.鑱, 0L)
                            }
                            this.handler = handler
                            this.index = index
                            this.hasAccess = hasAccess
                            label = 4
                            // Opens the database through DbProvider on n8.蘩, and the result is
                            // cast to MyAppsDb after any resume.
                            dbResult = byw.毊(n8.蘩, DbProvider(2, null, 4.toByte()), this)
                            if (dbResult === suspended) {
                                return suspended
                            }
                        }
                        val database = dbResult as MyAppsDb
                        db = database
                        val dao = database.myAppDao()
                        this.handler = handler
                        // appsDb is kept because the group lookup after the refresh steps needs
                        // the same database.
                        appsDb = database
                        this.index = index
                        this.hasAccess = hasAccess
                        label = 5
                        daoResult = dao.getAll(this)
                        if (daoResult === suspended) {
                            return suspended
                        }
                    }
                    val collection = daoResult as Collection<*>
                    // Apps are sorted before any filtering, so both the selected subset and the
                    // group subset keep that order.
                    apps = AppSorter.sort(ArrayList<Any?>(collection))
                    val found = ArrayList<Any?>()
                    selected = found
                    // On API 26 and later, selected collects the sorted apps whose package name
                    // PackageQuery returns. Below 26, or when that set is empty, selected stays
                    // empty, which gives an empty result for group -2.
                    if (Build.VERSION.SDK_INT >= 26) {
                        val packages = PackageQuery.getPackageNames(context)
                        if (!packages.isEmpty()) {
                            val candidates = apps as ArrayList<*>
                            val count = candidates.size
                            var position = 0
                            while (position < count) {
                                val app = candidates[position] as MyApp
                                position++
                                if (packages.contains(app.packageName)) {
                                    found.add(app)
                                }
                            }
                        }
                    }
                    val packageManager = context.applicationContext.packageManager
                    val prefsName = PrefsWnd.PREFS_NAME
                    autoRefresh = AppPrefs.isAutoRefresh()
                    val all = apps as ArrayList<*>
                    val size = all.size
                    var i = 0
                    // Every stored app gets updateSize on the handler before the totals are read,
                    // so getSizeInfo further down sees the refreshed entries.
                    while (i < size) {
                        val app = all[i]
                        i++
                        handler!!.updateSize(packageManager, (app as MyApp).packageName, true)
                    }
                    if (index != 0) {
                        this.handler = handler
                        appsDb = db
                        this.apps = apps
                        this.selected = selected
                        this.index = index
                        this.hasAccess = hasAccess
                        this.autoRefresh = autoRefresh
                        label = 6
                        if (f1.鱭(context, true, false, this) !== suspended) {
                            list = selected
                            return@ready
                        }
                        return suspended
                    }
                    // When includeAll is false, both refresh calls are skipped and the selection
                    // goes straight to the group filter. Otherwise f1.鱭 and then z7.蘩 run, and
                    // either of them may suspend.
                    if (!includeAll) {
                        list = selected
                        return@refreshSkipped
                    }
                    this.handler = handler
                    appsDb = db
                    this.apps = apps
                    this.selected = selected
                    this.index = index
                    this.hasAccess = hasAccess
                    this.autoRefresh = autoRefresh
                    label = 7
                    if (f1.鱭(context, false, true, this) === suspended) {
                        return suspended
                    }
                }
                list = selected
            }
            this.handler = handler
            appsDb = db
            this.apps = apps
            this.selected = selected
            this.index = index
            this.hasAccess = hasAccess
            this.autoRefresh = autoRefresh
            label = 8
            if (z7.蘩(this) === suspended) {
                return suspended
            }
        }
        // Group rows are read without suspending, and db is non-null here because every path that
        // reaches this point has opened the database.
        val groupApps = db!!.groupAppDao().getAll()
        // minSize is read as the group selector, not as a size.
        val groupId = minSize
        // -1 takes every app, -2 keeps the packages found above, anything else is a group id
        if (groupId == -1L) {
            list = apps
        } else if (groupId != -2L) {
            // Filtering takes two passes. First, the GroupApp rows of the group give the
            // collection of app ids. Then the sorted apps whose id is in that collection are kept.
            // A group id with no rows gives an empty list and a zero total.
            val members = ArrayList<Any?>()
            for (item in groupApps) {
                if ((item as GroupApp).groupId == groupId) {
                    members.add(item)
                }
            }
            val appIds = erk(0)
            val memberCount = members.size
            var i = 0
            while (i < memberCount) {
                val member = members[i]
                i++
                appIds.add((member as GroupApp).appId)
            }
            val filtered = ArrayList<Any?>()
            list = filtered
            for (item in apps!!) {
                if (appIds.contains((item as MyApp).id)) {
                    filtered.add(item)
                }
            }
        }
        val prefsName = PrefsWnd.PREFS_NAME
        val includeCache = AppPrefs.isCacheIncluded()
        val includeData = AppPrefs.isDataIncluded()
        val threshold = AppPrefs.getMinSize()
        val packages = ArrayList<Any?>()
        var total = 0L
        // An app is counted only if PkgFilter does not exclude it, it has size info, and its size
        // under the cache and data settings is positive. With filterSmall set, the size must also
        // reach the stored minimum. Example: with threshold 1000 and filterSmall true, a size of
        // 2000 is kept and a size of 500 is dropped, so total becomes 2000.
        for (item in list!!) {
            val app = item as MyApp
            val packageName = app.packageName
            if (!PkgFilter.isExcluded(packageName)) {
                val info = handler!!.getSizeInfo(packageName)
                if (info != null) {
                    val size = info.getSize(includeCache, includeData)
                    if (size > 0L && (!filterSmall || size >= threshold)) {
                        packages.add(packageName)
                        total += size
                    }
                }
            }
        }
        // The result pairs the kept package names with their total, which stays 0 when no app
        // qualifies.
        return gvm(packages, total)
    }
}
