package unnamed

import ads_mobile_sdk.bi1
import ads_mobile_sdk.d01
import ads_mobile_sdk.i21
import ads_mobile_sdk.wf1

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.IPackageDataObserver
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.text.Layout
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AlignmentSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.util.SizeF
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews

import androidx.fragment.app.FragmentActivity

import com.lorsaza.gphone.app2sd.frg.SysNotSupportClearAllCacheDlgFrg
import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg
import com.lorsaza.gphone.base.gab.frg.blBaseGgDontAskAgainDlgFrg

import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker
import com.lorsaza.gphone.app2sd.wnd.LicWnd
import com.lorsaza.gphone.app2sd.wnd.PrefWnd

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

abstract class WidgetUtils {

    abstract fun getCode(): Int?

    abstract fun getModifier(): Spec

    companion object {
        @JvmField
        var currentEntry: Triple<Any?, Any?, Any?>? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmField
        val EMPTY_ENTRY = Triple<Any?, Any?, Any?>(null, null, null)

        @JvmField
        val CACHE = BoundedCache(10)

        /**
         * Holds 33 entries, the same count as SHORT_EVENT_NAMES.
         */
        @JvmField
        val EVENT_NAMES = arrayOf("ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "app_background", "firebase_campaign")

        @JvmField
        val AD_IMPRESSION_EVENTS = arrayOf("ad_impression")

        @JvmField
        val AD_IMPRESSION_AND_PURCHASE_EVENTS = arrayOf("ad_impression", "in_app_purchase")

        @JvmField
        val AD_IMPRESSION_EVENT_LIST = arrayOf("ad_impression")

        @JvmField
        val AD_IMPRESSION_AND_PURCHASE_EVENT_LIST = arrayOf("ad_impression", "in_app_purchase")

        /**
         * "_cmp" appears twice, at indexes 15 and 32, so looking up a long name by this array's
         * value is ambiguous.
         */
        @JvmField
        val SHORT_EVENT_NAMES = arrayOf("_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
            "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp")

        @JvmField
        val ECOMMERCE_EVENT_NAMES = arrayOf("purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results")

        @JvmStatic
        fun formatNumber(d: Double, d1: d01): String {
            // When H() holds, the value is first scaled by y(). I() then truncates to A()
            // decimals, D() rounds toward zero to a multiple of p(), and otherwise the value is
            // kept as is. With I() and A() = 2: 3.14159 becomes 314 / 100.0, printed "3.14000" and
            // returned as "3.14".
            val d2 = d * (if (d1.H()) d1.y() else 1.0)
            var precision = 5
            val qp1: Number
            if (d1.I()) {
                if (d1.A() >= 0) {
                    precision = d1.A()
                }
                // Truncation goes through toLong, so it cuts toward zero: -3.149 with A() = 2
                // gives -3.14. A negative A() leaves precision at 5 but still scales, so A() = -1
                // truncates to a multiple of ten.
                val pow = Math.pow(10.0, d1.A().toDouble())
                qp1 = (d2 * pow).toLong() / pow
            } else if (d1.D()) {
                // With p() = 5, 17 gives 15 and -17 gives -15, since toLong truncates toward zero.
                qp1 = (d2 / d1.p()).toLong() * d1.p()
            } else if (d2 == Math.floor(d2)) {
                qp1 = ValueHelpers.toWholeNumber(d2)
            } else {
                qp1 = d2
            }
            val format = if (qp1 is Double) {
                // Locale.US keeps '.' as the decimal separator, which the stripping below depends
                // on.
                String.format(Locale.US, FormatText.numbered(precision, "%.", "f"), qp1)
            } else if (qp1 is Float) {
                String.format(Locale.US, FormatText.numbered(precision, "%.", "f"), qp1)
            } else {
                String.format(Locale.US, "%d", qp1)
            }
            if (format.contains(".")) {
                // Trailing zeros go first, then a bare trailing dot: "2.50000" gives "2.5" and
                // "7.00000" gives "7". This runs only when a dot is present, so "%d" output such
                // as "100" keeps its zeros.
                return Pattern.compile("\\.\$").matcher(Pattern.compile("0*\$").matcher(format).replaceAll("")).replaceAll("")
            }
            return format
        }

        @JvmStatic
        fun getFreezeState(context: Context, appWidgetId: Int): WidgetState {
            return loadFreezeState(context, context.getSharedPreferences("widget_freeze_apps", Context.MODE_PRIVATE), appWidgetId)
        }

        /**
         * ls must be sorted ascending. The result is the index of a match (any one of equal
         * values), or -(insertion point + 1) when absent: for [2, 5, 9] and 6 it is -3.
         */
        @JvmStatic
        fun binarySearchLong(ls: LongArray, l: Long): Int {
            var index = 0
            var i2 = ls.size - 1
            while (index <= i2) {
                // The sum is shifted unsigned, so the midpoint stays non-negative even if index +
                // i2 overflows Int.
                val nextIndex = index + i2 ushr 1
                if (l > ls[nextIndex]) {
                    index = nextIndex + 1
                    continue
                } else if (l >= ls[nextIndex]) {
                    return nextIndex
                } else {
                    i2 = nextIndex - 1
                }
            }
            return -(index + 1)
        }

        @JvmStatic
        fun hasClearCachePermission(activity: FragmentActivity): Boolean {
            try {
                // A failing checkPermission is swallowed and falls through to
                // PrefWnd.canClearCacheWithoutPermission.
                if (PackageManager.PERMISSION_GRANTED == activity.checkPermission("android.permission.CLEAR_APP_CACHE", Process.myPid(), Process.myUid())) {
                    return true
                }
            } catch (th: Throwable) {
            }
            return PrefWnd.canClearCacheWithoutPermission(activity)
        }

        // nothing calls it; a copy of glance's RemoteViews translation, whose internals are held nowhere
        // // Only walks the children; nothing is done with them.
        // @JvmStatic
        // fun drainList(list: List<*>) {
        //     for (element in list as Iterable<WidgetNode>) {
        //     }
        // }

        // nothing calls it; a copy of the ads SDK's JSON rule matching, whose internals are held nowhere
        // @JvmStatic
        // fun matchesCondition(document: JsonMap, condition: bi1): Boolean {
        //     // An empty path, or one that resolves to nothing, is a non-match.
        //     if (!condition.t().isEmpty()) {
        //         val resolveJsonPath = resolveJsonPath(document, condition.t())
        //         if (resolveJsonPath != null) {
        //             return evaluateRule(resolveJsonPath, condition)
        //         }
        //     }
        //     return false
        // }

        // nothing calls it; a copy of kotlinx.coroutines' awaitAll, whose internals are held nowhere
        // @JvmStatic
        // fun runConcurrently(tasks: List<DeferredTask>, continuation: Continuation<Any?>): Any? {
        //     // An empty task list returns an empty list at once. Each job is started and given a
        //     // completion node. Disposers are attached only after all nodes exist, because
        //     // DisposeHandlers takes the full array.
        //     if (tasks.isEmpty()) {
        //         return emptyList<Any?>()
        //     }
        //     val taskArray = tasks.toTypedArray()
        //     val awaitState = AwaitAllState(taskArray)
        //     val waiter = CancellableWaiter(1, continuation.intercepted())
        //     waiter.initCancellability()
        //     var i = 0
        //     val length: Int = taskArray.size
        //     val nodes: Array<AwaitNode?> = arrayOfNulls<AwaitNode>(length)
        //     while (true) {
        //         if (i >= length) {
        //             break
        //         }
        //         val job: Job = taskArray[i]
        //         job.start()
        //         val node = AwaitNode(awaitState, waiter)
        //         node.handle = JobHelpers.invokeOnCompletion(job, true, node)
        //         nodes[i] = node
        //         i++
        //     }
        //     val disposer = DisposeHandlers(nodes)
        //     for (node in nodes) {
        //         node!!.setDisposer(disposer)
        //     }
        //     // If the waiter finished while handlers were being registered, they are disposed now;
        //     // otherwise they are disposed when the wait is cancelled.
        //     if (waiter.getState() !is IncompleteState) {
        //         disposer.disposeAll()
        //     } else {
        //         waiter.invokeOnCancellation(disposer)
        //     }
        //     return waiter.getResult()
        // }

        // nothing calls it; a copy of glance's RemoteViews translation, whose internals are held nowhere
        // // At most the first ten children are rendered.
        // @JvmStatic
        // fun addChildViews(views: RemoteViews, layout: RenderContext, emitter: ViewSlot, list: List<WidgetNode>) {
        //     list.take(10).forEachIndexed { index, simpleInfo ->
        //         renderNode(views, layout.forChild(emitter, index), simpleInfo)
        //     }
        // }

        // nothing calls it; a copy of appcompat's tooltip setter, whose internals are held nowhere
        // @JvmStatic
        // fun setTooltip(view: View, tooltip: CharSequence?) {
        //     // From API 26 the platform tooltip is used. Earlier versions first drop a pending
        //     // tooltip for this view. A null or empty tooltip hides a shown one and removes the
        //     // long-click and hover listeners; any other text creates a TooltipHandler, which is
        //     // not stored here.
        //     if (Build.VERSION.SDK_INT >= 26) {
        //         TooltipApi26.setTooltipText(view, tooltip)
        //         return
        //     }
        //     val pending = TooltipHandler.pendingHandler
        //     if (pending != null && pending.anchor === view) {
        //         TooltipHandler.setPendingHandler(null)
        //     }
        //     if (TextUtils.isEmpty(tooltip)) {
        //         val active = TooltipHandler.activeHandler
        //         if (active != null && active.anchor === view) {
        //             active.hide()
        //         }
        //         view.setOnLongClickListener(null)
        //         view.setLongClickable(false)
        //         view.setOnHoverListener(null)
        //         return
        //     }
        //     TooltipHandler(view, tooltip!!)
        // }

        // nothing calls it; a copy of glance's size formatting, whose internals are held nowhere
        // // 9205357640488583168L marks an unspecified size.
        // @JvmStatic
        // fun formatSize(l: Long): String {
        //     return if (l != 9205357640488583168L) {
        //         DpText.format(PackedSize.width(l)) + "x" + DpText.format(PackedSize.height(l))
        //     } else "Unspecified"
        // }

        @JvmStatic
        fun appendQueryParamIfPresent(builder: Uri.Builder, key: String, value: String?) {
            // Null and empty values append nothing; a blank value such as " " is still appended.
            val present: String?
            if (value == null) {
                present = null
            } else {
                if (value.isNotEmpty()) {
                    present = value
                } else {
                    present = null
                }
            }
            if (present != null) {
                builder.appendQueryParameter(key, value)
            }
        }

        // nothing calls it; a copy of Firebase's component dependency-cycle check, whose internals are held nowhere
        // @JvmStatic
        // fun resolveDependencies(list: ArrayList<ComponentSpec>) {
        //     val nodesByKey = HashMap<ComponentKey, MutableSet<ComponentNode>>(list.size)
        //     for (spec in list) {
        //         val node = ComponentNode(spec)
        //         for (service in spec.provided) {
        //             // Type 0 components use keys with the flag false and allow one provider per
        //             // service. Other types use keys with the flag true and collect any number of
        //             // providers.
        //             val isValue = spec.type == 0
        //             val key = ComponentKey(service, !isValue)
        //             if (!nodesByKey.containsKey(key)) {
        //                 nodesByKey[key] = HashSet<ComponentNode>()
        //             }
        //             val providers = nodesByKey[key] as MutableSet<ComponentNode>
        //             // A second provider for a type 0 key ends the method here, before any
        //             // dependency is wired.
        //             if (providers.isNotEmpty() && isValue) {
        //                 ErrorHelper.fail("Multiple components provide ", service, ".")
        //                 return
        //             }
        //             providers.add(node)
        //         }
        //     }
        //     for (set in nodesByKey.values) {
        //         for (component in set) {
        //             for (requirement in component.spec.requirements) {
        //                 // Only requirements with injection 0 become edges; the others never affect
        //                 // ordering or cycle detection. A requirement with no provider is skipped
        //                 // here, not reported.
        //                 if (requirement.injection == 0) {
        //                     val key2 = ComponentKey(requirement.service, requirement.kind == 2)
        //                     val providers = nodesByKey[key2] ?: continue
        //                     for (provider in providers) {
        //                         component.dependencies.add(provider)
        //                         provider.dependents.add(component)
        //                     }
        //                 }
        //             }
        //         }
        //     }
        //     val allNodes = HashSet<ComponentNode>()
        //     for (value in nodesByKey.values) {
        //         allNodes.addAll(value)
        //     }
        //     // This is a Kahn-style pass. It starts from nodes nothing depends on, and removing a
        //     // node drops its edge from each dependency. A dependency joins the roots once its last
        //     // dependent is gone.
        //     val roots = HashSet<ComponentNode>()
        //     for (node in allNodes) {
        //         if (node.dependents.isEmpty()) {
        //             roots.add(node)
        //         }
        //     }
        //     var sortedCount = 0
        //     while (roots.isNotEmpty()) {
        //         val next = roots.iterator().next()
        //         roots.remove(next)
        //         sortedCount++
        //         for (dependency in next.dependencies) {
        //             dependency.dependents.remove(next)
        //             if (dependency.dependents.isEmpty()) {
        //                 roots.add(dependency)
        //             }
        //         }
        //     }
        //     // sortedCount equals list.size only when the pass reached every node. Otherwise the
        //     // leftovers still hold edges and are reported below.
        //     if (sortedCount == list.size) {
        //         return
        //     }
        //     val cycle = ArrayList<Any?>()
        //     // Nodes that still have both dependents and dependencies are the ones left by a cycle;
        //     // their specs make up the message.
        //     for (node in allNodes) {
        //         if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
        //             cycle.add(node.spec)
        //         }
        //     }
        //     throw DependencyException("Dependency cycle detected: " + Arrays.toString(cycle.toTypedArray()), 1)
        // }

        @JvmStatic
        fun closeQuietly(closeable: Closeable): Boolean {
            // Any Throwable from close(), Errors included, yields false.
            try {
                closeable.close()
                return true
            } catch (th: Throwable) {
                return false
            }
        }

        @JvmStatic
        fun clearAllCaches(activity: BaseActivity): Boolean {
            // Without hasClearCachePermission nothing is done and the result is false.
            if (hasClearCachePermission(activity)) {
                // CacheEvents, CacheClearState and ActivityTask kind 24 are held nowhere and their bodies cannot be written from this lone caller
                // CacheEvents.onClearAllCaches(activity)
                // val clearState = CacheClearState.INSTANCE
                // if (clearState.armed.get() && LicWnd.getProLicense() == null) {
                    // clearState.scheduled.set(false)
                    // clearState.running.set(false)
                    // clearState.armed.set(true)
                // }
                val action = Intent("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished")
                // setPackage limits the completion broadcast to this app.
                action.setPackage(activity.packageName)
                val pfIntent = PendingIntent.getBroadcast(activity, 0, action, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                DebugLog.log(activity, "clear all cache: start")
                var granted = false
                try {
                    // The permission is checked again because hasClearCachePermission can also
                    // succeed through PrefWnd.canClearCacheWithoutPermission without holding it.
                    granted = PackageManager.PERMISSION_GRANTED == activity.checkPermission("android.permission.CLEAR_APP_CACHE", Process.myPid(), Process.myUid())
                } catch (th: Throwable) {
                }
                if (!granted) {
                    // Without the permission the caches are meant for the root worker (the launch below is kept as a comment).
                    RootBatchHandleAppsWorker.runningCount
                    // Launcher.launch(AppScope.INSTANCE, WorkDispatchers.BACKGROUND, 0, ActivityTask(activity, pfIntent, null, 24), 2)
                    return true
                }
                val pkgMgr = activity.getPackageManager()
                try {
                    // freeStorageAndNotify is reached by reflection. A missing method or a failing
                    // invoke returns false, but only Exception is caught, so Errors propagate.
                    val method = Class.forName("android.content.pm.PackageManager").getMethod("freeStorageAndNotify", java.lang.Long.TYPE, IPackageDataObserver::class.java)
                    val storageSize = PlatformUtils.getTotalStorageBytes()
                    // The request is one byte below the storage size. When that size is 1024 bytes
                    // or less, 1073741824 (1 GiB) is used instead, giving 1073741823.
                    val requestedBytes = if (storageSize <= 1024L) 1073741824L else storageSize
                    val observer = CacheClearObserver()
                    observer.onComplete = pfIntent
                    method.invoke(pkgMgr, requestedBytes - 1L, observer)
                    return true
                } catch (th: Exception) {
                    return false
                }
            }
            return false
        }

        @JvmStatic
        fun parseVersionTriple(str: String?): ads_mobile_sdk.oo {
            // Fields are set only when the input has exactly three parts, so "1.2", "" and null
            // return the builder's default. split(".") splits on a literal dot, not a regex. A
            // non-numeric part becomes 0, so "1.x.3" gives 1, 0, 3.
            val builder = ads_mobile_sdk.oo.o()
            val parts: List<String> = if (str != null) str.split(".") else emptyList()
            if (parts.size == 3) {
                val major = parts[0].toLongOrNull() ?: 0L
                builder.b()
                val majorMessage = builder.b as ads_mobile_sdk.oo
                ads_mobile_sdk.oo.灡(majorMessage, ads_mobile_sdk.oo.驎(majorMessage) or 1)
                ads_mobile_sdk.oo.毊(majorMessage, major)
                val minor = parts[1].toLongOrNull() ?: 0L
                builder.b()
                val minorMessage = builder.b as ads_mobile_sdk.oo
                ads_mobile_sdk.oo.灡(minorMessage, ads_mobile_sdk.oo.驎(minorMessage) or 2)
                ads_mobile_sdk.oo.ض(minorMessage, minor)
                val patch = parts[2].toLongOrNull() ?: 0L
                builder.b()
                val patchMessage = builder.b as ads_mobile_sdk.oo
                ads_mobile_sdk.oo.灡(patchMessage, ads_mobile_sdk.oo.驎(patchMessage) or 4)
                ads_mobile_sdk.oo.爩(patchMessage, patch)
            }
            return builder.a() as ads_mobile_sdk.oo
        }

        @JvmStatic
        fun copyStreamToFile(input: FileInputStream, file: File): Boolean {
            // input is read to its end but not closed; the caller owns it. An open failure or an
            // IOException during copying returns false and leaves whatever was written in place.
            // Other throwables close the output and propagate.
            val fileOutputStream: FileOutputStream
            try {
                // The delete result is not checked. If the old file remains, FileOutputStream
                // truncates it anyway.
                if (file.exists()) {
                    file.delete()
                }
                fileOutputStream = FileOutputStream(file)
            } catch (e: IOException) {
                return false
            }
            try {
                val bArr = ByteArray(4096)
                while (true) {
                    val read = input.read(bArr)
                    if (read < 0) {
                        break
                    }
                    fileOutputStream.write(bArr, 0, read)
                }
            } catch (e: IOException) {
                closeQuietly(fileOutputStream)
                return false
            } catch (th: Throwable) {
                closeQuietly(fileOutputStream)
                throw th
            }
            try {
                // Failures in flush and force(true) are ignored and the result stays true.
                // force(true) asks the channel to write both content and metadata to the device.
                fileOutputStream.flush()
            } catch (th: Throwable) {
            }
            try {
                fileOutputStream.channel.force(true)
            } catch (th: Throwable) {
            }
            closeQuietly(fileOutputStream)
            return true
        }

        @JvmStatic
        fun loadFreezeState(context: Context, sharedPreferences: SharedPreferences, appWidgetId: Int): WidgetState {
            // Missing entries fall back to sizes of 0, groupId -2 and the title string resource.
            // packageNames is cleared and then filled from the stored set, and stays empty when no
            // set is stored.
            val state = WidgetState()
            state.widgetId = appWidgetId
            // prefKey reuses the shared WidgetState.KEY_BUFFER, so all key building happens
            // under this lock. Two callers without it could interleave setLength and append and
            // read each other's keys.
            synchronized(WidgetState.KEY_BUFFER) {
                state.minWidth = sharedPreferences.getInt(prefKey(appWidgetId, "nw"), 0)
                state.minHeight = sharedPreferences.getInt(prefKey(appWidgetId, "nh"), 0)
                state.maxWidth = sharedPreferences.getInt(prefKey(appWidgetId, "xw"), 0)
                state.maxHeight = sharedPreferences.getInt(prefKey(appWidgetId, "xh"), 0)
                state.groupId = sharedPreferences.getLong(prefKey(appWidgetId, "gid"), -2)
                state.title = sharedPreferences.getString(prefKey(appWidgetId, "tt"), context.getString(2131886439))
                state.packageNames.clear()
                sharedPreferences.getStringSet(prefKey(appWidgetId, "pn"), null)?.let {
                    state.packageNames.addAll(
                        it
                    )
                }
            }
            return state
        }

        // nothing calls it; a copy of the ads SDK's JSON path lookup, whose internals are held nowhere
        // @JvmStatic
        // fun resolveJsonPath(document: JsonMap, path: PathList): JsonNode? {
        //     // Each segment is looked up in the node reached so far. If that node is a map without
        //     // the key, the lookup falls back to the top-level document: path ["a", "b"] on {"a":
        //     // {"c": 1}, "b": 2} yields 2. A non-map node along the way gives null, and so does an
        //     // empty path.
        //     var current: JsonNode? = null
        //     for (segment in path) {
        //         val key = segment as String
        //         if (current != null) {
        //             if (current !is JsonMap) {
        //                 return null
        //             }
        //             val next: JsonNode? = current.asMap().member(key)
        //             if (next != null) {
        //                 current = next
        //                 continue
        //             }
        //         }
        //         current = document.member(key)
        //     }
        //     return current
        // }

        // nothing calls it; a copy of glance's RemoteViews translation, whose internals are held nowhere
        // @JvmStatic
        // fun buildRemoteViews(layout: RenderContext, list: List<WidgetNode>, orientation: Int): RemoteViews? {
        //     // If any node is not a SizeBoxNode, the list must hold exactly one node, or single()
        //     // throws. Each root is rendered with a fresh AtomicInteger and AtomicBoolean, so no
        //     // state is shared between roots.
        //     for (element in list) {
        //         if (element !is SizeBoxNode) {
        //             val singleNode = list.single()
        //             val baseView = LayoutInflation.createRootView(layout, singleNode.currentModifier(), orientation)
        //             val remoteViews = baseView.views
        //             val child = layout.forChild(baseView.slot, 0)
        //             val boo = AtomicBoolean(false)
        //             renderNode(remoteViews, RenderContext.copyWith(child, 0, AtomicInteger(-1), null, boo, 0L, 0, null, 65215), singleNode)
        //             return remoteViews
        //         }
        //     }
//
        //     // This is reached only when every node is a SizeBoxNode. An empty list throws here,
        //     // and the first box's size mode decides for all of them.
        //     val maxSizeMode = (list.first() as SizeBoxNode).sizeMode
        //     val sizeAndViewList = list.map {
        //         val sizeBox = it as SizeBoxNode
        //         val size = sizeBox.size
        //         val baseView = LayoutInflation.createRootView(layout, sizeBox.currentModifier(), orientation)
        //         val remoteViews = baseView.views
        //         val viewFactoryData = layout.forChild(baseView.slot, 0)
        //         val boo = AtomicBoolean(false)
        //         renderNode(remoteViews, RenderContext.copyWith(viewFactoryData, 0, AtomicInteger(-1), null, boo, size, 0, null, 64703), it)
        //         val sizeF = SizeF(PackedSize.width(size), PackedSize.height(size))
        //         Pair(sizeF, remoteViews)
        //     }
        //     return when {
        //         maxSizeMode is SingleSizeMode -> sizeAndViewList.single().second
        //         // From API 31 the views go into a size map, where boxes with equal sizes collapse
        //         // to the last one.
        //         maxSizeMode == ExactSizeMode.INSTANCE -> {
        //             when {
        //                 // Below API 31 at most two sizes are possible. With two, the platform
        //                 // RemoteViews(landscape, portrait) constructor takes the first as
        //                 // landscape and the second as portrait.
        //                 Build.VERSION.SDK_INT < 31 -> {
        //                     if (sizeAndViewList.size != 1 && sizeAndViewList.size != 2) {
        //                         ArgumentFailure.raise("unsupported views size")
        //                         return null
        //                     }
        //                     sizeAndViewList.map { it.second }.run {
        //                         when (this.size) {
        //                             1 -> first()
        //                             2 -> RemoteViews(first(), get(1))
        //                             else -> {
        //                                 ArgumentFailure.raise("There must be between 1 and 2 views.")
        //                                 null
        //                             }
        //                         }
        //                     }
        //                 }
        //                 else -> ResponsiveViews.create(sizeAndViewList.toMap())
        //             }
        //         }
        //         else -> {
        //             BranchFailure.raise()
        //             null
        //         }
        //     }
        // }

        /**
         * Builds the key as the name followed by the id, e.g. prefKey(7, "gid") gives "gid7". It
         * clears and reuses KEY_BUFFER, so callers must hold the lock on that buffer, as
         * loadFreezeState does.
         */
        @JvmStatic
        fun prefKey(appWidgetId: Int, key: String): String {
            val sb = WidgetState.KEY_BUFFER
            sb.setLength(0)
            return sb.append(key).append(appWidgetId).toString()
        }

        @JvmStatic
        fun matchesNumericCondition(condition: bi1, d: Double): Boolean {
            // With y() the value must be at least s (strictly above unless r()), and with z() at
            // most s. With w() both values are truncated to Long and their bitwise AND must be
            // positive: 5.9 and 4 give 5 and 4 = 4, true, while -1 and -2 give -2, false.
            // Otherwise only exact equality matches.
            val r = condition.r()
            val s = condition.s()
            val matches = if (condition.y()) {
                if (r) d >= s else d > s
            } else if (condition.z()) {
                if (r) d <= s else d < s
            } else if (condition.w()) {
                (d.toLong() and s.toLong()) > 0
            } else {
                s == d
            }
            if (matches) {
                return true
            }
            return false
        }

        // nothing calls it; a copy of the ads SDK's JSON value printing, whose internals are held nowhere
        // @JvmStatic
        // fun stringifyValue(node: JsonNode, options: d01): String {
        //     // Maps join PairText.keyValue pairs with u(), and lists join elements with o(). A
        //     // child whose text is longer than r() is dropped when r() > 0. With G(), the join
        //     // stops at x() items and Kotlin appends "...", so limit 2 over a, b, c with "," gives
        //     // "a,b,...".
        //     if (node is JsonMap) {
        //         val document = node.asMap()
        //         val limit = if (options.G()) options.x() else -1
        //         val pairs = ArrayList<String>()
        //         for (key in document.members.keys) {
        //             val value = stringifyValue(document.member(key), options)
        //             val formattedValue: String? = if (options.r() > 0 && value.length > options.r()) null else PairText.keyValue(key, options.v(), value)
        //             if (formattedValue != null) {
        //                 pairs.add(formattedValue)
        //             }
        //         }
        //         val joined = pairs.joinToString(separator = options.u(), limit = limit)
        //         // Trailing characters equal to o()[0] are trimmed in both branches, so o() must be
        //         // non-empty.
        //         return joined.dropLastWhile { it == options.o()[0] }
        //     } else if (node is JsonList) {
        //         val list = node.asList()
        //         val limit = if (options.G()) options.x() else -1
        //         val elements = ArrayList<String>()
        //         for (child in list.elements) {
        //             var value: String? = stringifyValue(child as JsonNode, options)
        //             if (options.r() > 0 && value.length > options.r()) value = null
        //             if (value != null) elements.add(value)
        //         }
        //         val joined = elements.joinToString(separator = options.o(), limit = limit)
        //         return joined.dropLastWhile { it == options.o()[0] }
        //     } else if (node is JsonValue && node.asValue().value is String) {
        //         return node.asText()
        //     } else if (node is JsonValue && node.asValue().value is Boolean) {
        //         // Booleans become "1" or "0", the same form evaluateRule uses for regex matching.
        //         return if (node.asValue().asBool()) "1" else "0"
        //     }
        //     return node.toString()
        // }

        /**
         * oldWidgetIds and newWidgetIds are parallel: the state at index i of the first moves to
         * index i of the second, so newWidgetIds must be at least as long. Old ids are expected to
         * be distinct, because the SparseArray keeps one state per id while the loops count by
         * oldWidgetIds.size.
         */
        @JvmStatic
        fun updateFreezeStates(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
            val i = oldWidgetIds.size
            val sharedPreferences = context.getSharedPreferences("widget_freeze_apps", Context.MODE_PRIVATE)
            // Every old state is loaded before any is saved. When ids overlap, as when old [3, 4]
            // becomes new [4, 5], saving 3's state as 4 first would overwrite 4's stored values
            // before they were read.
            val states = SparseArray<WidgetState>()
            for (appWidgetId in oldWidgetIds) {
                states.put(appWidgetId, loadFreezeState(context, sharedPreferences, appWidgetId))
            }
            for (index in 0 until i) {
                val state = states.get(oldWidgetIds[index])
                state.widgetId = newWidgetIds[index]
                state.save(context)
            }
            for (index in 0 until i) {
                val appWidgetId = states.keyAt(index)
                if (!newWidgetIds.contains(appWidgetId)) {
                    val state = states.valueAt(index)
                    // widgetId was switched to the new id in the loop above, so it is set back to
                    // the old id before the delete.
                    state.widgetId = appWidgetId
                    state.remove(context)
                }
            }
        }

        // nothing calls it; a copy of the ads SDK's JSON rule matching, whose internals are held nowhere
        // @JvmStatic
        // fun asBoolean(node: JsonNode, expectedValue: Boolean): Boolean? {
        //     // Numbers are true when their Long truncation is positive, so 0.5 and -3 are false.
        //     // Text accepts "1", "t", "true" and "0", "f", "false" in any case; anything else gives
        //     // null, not false.
        //     if (node is JsonValue && node.asValue().value is Boolean) {
        //         return node.asBool() == expectedValue
        //     } else if (node is JsonValue && node.asValue().value is Number) {
        //         return expectedValue == (node.asValue().asNumeric().toLong() > 0L)
        //     } else {
        //         val value = if (node is JsonValue && node.asValue().value is String) node.asText() else node.toString()
        //         val lowercase = value.lowercase(Locale.ROOT)
        //         val result = if (listOf("1", "t", "true").contains(lowercase)) {
        //             true
        //         } else {
        //             if (!listOf("0", "f", "false").contains(lowercase)) return null
        //             false
        //         }
        //         return result == expectedValue
        //     }
        // }

        // nothing calls it; a copy of the ads SDK's JSON rule matching, whose internals are held nowhere
        // @JvmStatic
        // fun evaluateRule(node: JsonNode, condition: bi1): Boolean {
        //     // Checks run in a fixed order: regex, boolean, numeric, list. A condition with none of
        //     // them set matches any node. Strings are used as text, booleans as "1"/"0", and other
        //     // nodes via toString.
        //     if (condition.B()) {
        //         val pattern = condition.u()
        //         val text = if (node is JsonValue && node.asValue().value is String) node.asText() else if (node is JsonValue && node.asValue().value is Boolean) (if (node.asBool()) "1" else "0") else node.toString()
        //         // matches() requires the whole text to match. The pattern is compiled on every
        //         // call, and an invalid one throws PatternSyntaxException.
        //         return Pattern.compile(pattern).matcher(text).matches()
        //     }
        //     if (condition.x()) {
        //         // Text that is not a recognised boolean word gives null from asBoolean, which
        //         // counts as no match.
        //         return asBoolean(node, condition.p()) ?: false
        //     }
        //     if (condition.A()) {
        //         if (node is JsonValue && node.asValue().value is Number) {
        //             return matchesNumericCondition(condition, node.asNumeric().toDouble())
        //         }
        //         if (node is JsonValue && node.asValue().value is Boolean) {
        //             return matchesNumericCondition(condition, if (node.asBool()) 1.0 else 0.0)
        //         }
        //         val numberString = if (node is JsonValue && node.asValue().value is String) node.asText() else node.toString()
        //         // Text that does not parse as a number is a non-match; it does not throw.
        //         val parsed = numberString.lowercase(Locale.ROOT).toDoubleOrNull()
        //         if (parsed != null) {
        //             return matchesNumericCondition(condition, parsed)
        //         }
        //         return false
        //     } else if (condition.v()) {
        //         val nested = condition.o()
        //         if (node !is JsonList) {
        //             return false
        //         }
        //         // One matching element is enough. With an empty nested path the element itself is
        //         // tested; otherwise only map elements are tested, along the nested path.
        //         for (child in node.asList().elements) {
        //             val element = child as JsonNode
        //             if (nested.t().isEmpty()) {
        //                 if (evaluateRule(element, nested)) {
        //                     return true
        //                 }
        //             } else {
        //                 if (element is JsonMap && matchesCondition(element.asMap(), nested)) {
        //                     return true
        //                 }
        //             }
        //         }
        //         return false
        //     }
        //     return true
        // }

        @JvmStatic
        fun directorySize(directory: File): Long {
            // An explicit stack replaces recursion, so deep trees cannot overflow the call stack.
            // The sum covers File.length() of the start directory, every subdirectory and every
            // file. A directory whose listing is null or throws adds only its own length.
            val stack = Stack<File>()
            var totalSize = directory.length()
            stack.push(directory)
            while (!stack.isEmpty()) {
                val current = stack.pop()
                var files: Array<File>? = null
                try {
                    files = current.listFiles()
                } catch (th: Throwable) {
                }
                if (files != null) {
                    for (file in files) {
                        if (file.isDirectory) {
                            totalSize += file.length()
                            stack.push(file)
                        } else {
                            totalSize += file.length()
                        }
                    }
                }
            }
            return totalSize
        }

        // nothing calls it; a copy of glance's RemoteViews translation, whose internals are held nowhere
        // @JvmStatic
        // fun buildWidgetViews(context: Context, appWidgetId: Int, originalViews: RootNode, parameters: LayoutIds, orientation: Int, widgetId: ComponentName, appScope: ActionTarget): RemoteViews? {
        //     // The size starts as 9205357640488583168L, which formatSize treats as unspecified.
        //     val layout = RenderContext(context, appWidgetId, context.getResources().getConfiguration().getLayoutDirection() == 1, parameters, -1, false, AtomicInteger(-1), ViewSlot(0, 0, null, 7), AtomicBoolean(false), 9205357640488583168L, -1, false, null, widgetId, appScope)
        //     return buildRemoteViews(layout, originalViews.children, orientation)
        // }

        @JvmStatic
        fun showClearCacheDialog(activity: BaseActivity): Boolean {
            if (blBaseGgDontAskAgainDlgFrg.isDontAskAgain("SysNotSupportClearAllCacheDlgFrg")) {
                SysNotSupportClearAllCacheDlgFrg.show(activity)
                return false
            }
            val supportFragmentManager = activity.getSupportFragmentManager()
            // An existing "ijo" fragment counts as shown, so a second dialog is never stacked on
            // it.
            if (supportFragmentManager.findFragmentByTag("ijo") != null) {
                return true
            }
            if (ActivityUtils.IsWndInvalid(activity)) {
                return false
            }
            blBaseGgDlgFrg.showDlgFrg(activity, SysNotSupportClearAllCacheDlgFrg(), supportFragmentManager, "ijo")
            return true
        }

        /**
         * Runs [action] with [cause]. If the action throws, [cause] is attached
         * to the new exception as suppressed before it is rethrown.
         */
        @JvmStatic
        suspend fun invokeSuspendCatch(
            collector: FlowCollector<Any?>,
            action: suspend (FlowCollector<Any?>, Throwable?) -> Any?,
            cause: Throwable?
        ) {
            try {
                action(collector, cause)
            } catch (e2: Throwable) {
                // Throwable.addSuppressed rejects an exception suppressing itself, so the same
                // object is never attached to itself.
                if (cause != null && cause !== e2) {
                    e2.addSuppressed(cause)
                }
                throw e2
            }
        }

        // Grows in powers of two up to 512, then multiplies by the platform factor.
        @JvmStatic
        fun nextCacheCapacity(l: Long): Long {
            val factors = if (Build.VERSION.SDK_INT >= 26) AdapterSupport.GROWTH_FACTORS_API26 else AdapterSupport.GROWTH_FACTORS_LEGACY
            val factor = factors[0]
            var step = 1L
            var multiplier = 1L
            while (true) {
                val capacity = step * multiplier
                // The result is the smallest candidate whose value times 1.4 reaches l. For l =
                // 100 that is 128, because 64 × 1.4 = 89.6 falls short and 128 × 1.4 = 179.2 does
                // not; any l up to 1.4 gives 1.
                if (!(capacity * 1.4 < l)) {
                    return capacity
                }
                step = step shl 1
                if (step > 512L) {
                    multiplier *= factor
                    step = 1L
                }
            }
        }

        // nothing calls it; a copy of the ads SDK's response parsing, whose internals are held nowhere
        // @JvmStatic
        // fun parseAdResponse(response: JsonMap): i21 {
        //     // Missing members give null fields. adMid falls back to "" when the first ad has no
        //     // ad_mid.
        //     val html = response.member("ad_html")?.asText()
        //     val baseUrl = response.member("ad_base_url")?.asText()
        //     val adJson = response.member("ad_json")?.asMap()
        //     var adMid: String? = null
        //     val ads = wf1.e(response.member("ad_json")?.asMap(), "ads")
        //     if (ads != null) {
        //         val firstAd = wf1.a(ads, 0)
        //         if (firstAd != null) {
        //             adMid = wf1.a(firstAd, "ad_mid", "")
        //         }
        //     }
        //     val slotAdMid = response.member("ad_json")
        //         ?.let { wf1.e(it.asMap(), "slots") }
        //         ?.let { wf1.a(it, 0) }
        //         ?.let { wf1.e(it, "ads") }
        //         ?.let { wf1.a(it, 0) }
        //         ?.let { wf1.a(it, "ad_mid", "") }
        //     // The flag is true only when the chain slots, 0, ads, 0, ad_mid under ad_json ends in
        //     // non-blank text; a null at any step leaves it false.
        //     val hasSlotAdMid = slotAdMid != null && !slotAdMid.isBlank()
        //     return i21(html, baseUrl, adJson, adMid, hasSlotAdMid)
        // }

        @JvmStatic
        suspend fun joinJobs(jobs: Collection<*>) {
            // Jobs are joined in order, and the call returns once all have completed. Every
            // element must be a Job, or the cast throws.
            for (job in jobs) {
                (job as Job).join()
            }
        }

        // nothing calls it; a copy of glance's RemoteViews translation, whose internals are held nowhere
        // @JvmStatic
        // fun renderNode(views: RemoteViews, layout: RenderContext, element: WidgetNode) {
        //     val layoutSize = layout.layoutSize
        //     val layoutIds = layout.layoutIds
        //     val isLazyCollectionDescendant = layout.isLazyCollectionDescendant
        //     val context = layout.context
        //     if (element is BoxNode) {
        //         val list = element.children
        //         val slot = LayoutInflation.insertContainer(views, layout, LayoutKind.Box, list.size, element.modifier, HorizontalAlign(element.alignment.horizontal), VerticalAlign(element.alignment.vertical))
        //         ModifierApplier.applyModifiers(layout, views, element.modifier, slot)
        //         list.forEach {
        //             // Each child's modifier has the box alignment appended before rendering. This
        //             // changes the child nodes themselves, so rendering the same tree twice appends
        //             // it twice.
        //             it.updateModifier(it.currentModifier().then(AlignmentModifier(element.alignment)))
        //         }
        //         addChildViews(views, layout, slot, list)
        //         return
        //     }
        //     if (element is RowNode) {
        //         // The radio layout is used only from API 31, and only for selectable groups.
        //         val layoutType = if (Build.VERSION.SDK_INT >= 31 && CoreHelpers.hasSelectableGroup(element.modifier)) LayoutKind.RadioRow else LayoutKind.Row
        //         val list = element.children
        //         val baseView = LayoutInflation.insertContainer(views, layout, layoutType, list.size, element.modifier, null, VerticalAlign(element.verticalAlignment))
        //         val view = baseView.mainViewId
        //         // Alignment codes 0, 1 and 2 map to start, center and end. Other values are
        //         // described and fall back to START, or TOP vertically.
        //         val absoluteGravity = when (element.horizontalAlignment) {
        //             0 -> Gravity.START
        //             2 -> Gravity.END
        //             1 -> Gravity.CENTER_HORIZONTAL
        //             else -> {
        //                 HorizontalAlign.describe(element.horizontalAlignment)
        //                 Gravity.START
        //             }
        //         }
        //         val verticalGravity = when (element.verticalAlignment) {
        //             0 -> Gravity.TOP
        //             2 -> Gravity.BOTTOM
        //             1 -> Gravity.CENTER_VERTICAL
        //             else -> {
        //                 VerticalAlign.describe(element.verticalAlignment)
        //                 Gravity.TOP
        //             }
        //         }
        //         views.setInt(view, "setGravity", absoluteGravity or verticalGravity)
        //         ModifierApplier.applyModifiers(RenderContext.copyWith(layout, 0, null, null, null, 0L, 0, null, 61439), views, element.modifier, baseView)
        //         addChildViews(views, layout, baseView, list)
        //         if (CoreHelpers.hasSelectableGroup(element.modifier)) {
        //             drainList(list)
        //         }
        //     } else if (element is ColumnNode) {
        //         val layoutType = if (Build.VERSION.SDK_INT >= 31 && CoreHelpers.hasSelectableGroup(element.modifier)) LayoutKind.RadioColumn else LayoutKind.Column
        //         val list1 = element.children
        //         val listView = LayoutInflation.insertContainer(views, layout, layoutType, list1.size, element.modifier, HorizontalAlign(element.horizontalAlignment), null)
        //         val view3 = listView.mainViewId
        //         val gravity = when (element.horizontalAlignment) {
        //             0 -> Gravity.START
        //             2 -> Gravity.END
        //             1 -> Gravity.CENTER_HORIZONTAL
        //             else -> {
        //                 HorizontalAlign.describe(element.horizontalAlignment)
        //                 Gravity.START
        //             }
        //         }
        //         val verticalGravity = when (element.verticalAlignment) {
        //             0 -> Gravity.TOP
        //             2 -> Gravity.BOTTOM
        //             1 -> Gravity.CENTER_VERTICAL
        //             else -> {
        //                 VerticalAlign.describe(element.verticalAlignment)
        //                 Gravity.TOP
        //             }
        //         }
        //         views.setInt(view3, "setGravity", gravity or verticalGravity)
        //         ModifierApplier.applyModifiers(RenderContext.copyWith(layout, 0, null, null, null, 0L, 0, null, 61439), views, element.modifier, listView)
        //         addChildViews(views, layout, listView, list1)
        //         if (CoreHelpers.hasSelectableGroup(element.modifier)) {
        //             drainList(list1)
        //         }
        //     } else if (element is TextNode) {
        //         val textView = LayoutInflation.insertView(views, layout, LayoutKind.Text, element.modifier)
        //         val viewId = textView.mainViewId
        //         val textProvider = element.text
        //         val style = element.style
        //         val maxLines = element.maxLines
        //         // Int.MAX_VALUE means no limit, so setMaxLines is left unset.
        //         if (maxLines != Int.MAX_VALUE) {
        //             views.setInt(viewId, "setMaxLines", maxLines)
        //         }
        //         if (style == null) {
        //             views.setTextViewText(viewId, textProvider)
        //         } else {
        //             val spannableString = SpannableString(textProvider)
        //             val length = spannableString.length
        //             val fontSize = style.fontSize
        //             if (fontSize != null) {
        //                 val packed = fontSize.packedValue
        //                 // Bits 32 to 39 of the packed size must equal 1; any other value aborts
        //                 // this text node. The low 32 bits hold the float size, so packed
        //                 // 0x1_4160_0000 is 14.0 sp.
        //                 if ((0xff00000000L and packed) != 4294967296L) {
        //                     ArgumentFailure.raise("Only Sp is currently supported for font sizes")
        //                     return
        //                 }
        //                 views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP,
        //                     java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()))
        //             }
        //             val spans = ArrayList<ParcelableSpan>()
        //             val fontWeight = style.fontWeight
        //             if (fontWeight != null) {
        //                 val weight = fontWeight.weight
        //                 spans.add(
        //                     TextAppearanceSpan(
        //                         context, if (weight == 700) 2131951985 else if (weight == 500) 2131951987 else 2131951988
        //                     )
        //                 )
        //             }
        //             // Any non-null fontStyle adds a sans-serif span; its value is not read.
        //             if (style.fontStyle != null) {
        //                 spans.add(TypefaceSpan("sans-serif"))
        //             }
        //             // Any non-null textAlign centres the text, through setGravity from API 31 and
        //             // a centred AlignmentSpan before that. The stored alignment value is not read.
        //             if (style.textAlign != null) {
        //                 val sdk = Build.VERSION.SDK_INT
        //                 if (sdk >= 31) {
        //                     if (sdk < 31) {
        //                         ArgumentFailure.raise("setGravity is only available on SDK 31 and higher")
        //                         return
        //                     }
        //                     views.setInt(viewId, "setGravity", 49)
        //                 } else {
        //                     spans.add(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER))
        //                 }
        //             }
        //             spans.forEach {
        //                 // Every span covers the full text.
        //                 spannableString.setSpan(it, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //             }
        //             views.setTextViewText(viewId, spannableString)
//
        //             // Color providers other than these three leave the text color unchanged.
        //             when (val p = style.color) {
        //                 is FixedColor -> views.setTextColor(viewId, ColorConvert.toArgb(p.color))
        //                 is ResourceColor -> if (Build.VERSION.SDK_INT >= 31) {
        //                     RemoteViewsApi31.setColorStateListRes(views, viewId, "setTextColor", p.resId)
        //                 } else {
        //                     views.setTextColor(viewId, ColorConvert.toArgb(p.resolve(context)))
        //                 }
        //                 is DayNightColor -> if (Build.VERSION.SDK_INT >= 31) {
        //                     RemoteViewsApi31.setColorPair(views, viewId, "setTextColor", ColorConvert.toArgb(p.day), ColorConvert.toArgb(p.night))
        //                 } else {
        //                     views.setTextColor(viewId, ColorConvert.toArgb(p.resolve(context)))
        //                 }
        //                 else -> Objects.toString(p)
        //             }
        //         }
        //         ModifierApplier.applyModifiers(layout, views, element.modifier, textView)
        //     } else if (element is LazyListItemNode) {
        //         val list2 = element.children
        //         // Items must hold exactly one child aligned at CENTER_START, which normalization
        //         // is expected to guarantee.
        //         if (list2.size == 1 && element.alignment == ContentAlignment.CENTER_START) {
        //             renderNode(views, layout, list2.first())
        //         } else {
        //             ArgumentFailure.raise("Lazy list items can only have a single child align at the center start of the view. The normalization of the composition tree failed.")
        //         }
        //     } else if (element is LazyListNode) {
        //         val listView = LayoutInflation.insertView(views, layout, LayoutKind.List, element.modifier)
        //         // Lists cannot nest; a list inside a list or grid raises instead of rendering.
        //         if (!isLazyCollectionDescendant) {
        //             val viewId = listView.mainViewId
        //             views.setPendingIntentTemplate(viewId, PendingIntent.getActivity(context, 0, Intent(), 184549384, null))
        //             val collectionItems = CollectionItemsBuilder()
        //             val itemLayout = RenderContext.copyWith(layout, 0, null, null, null, 0L, viewId, null, 64479)
        //             var hasStableIds = false
        //             element.children.forEachIndexed { index, child ->
        //                 val itemId = (child as LazyListItemNode).itemId
        //                 // Each item becomes its own RemoteViews through buildRemoteViews, with a
        //                 // fresh AtomicInteger(1048576) and the item's layout id from layoutIds.
        //                 val listItemView = buildRemoteViews(
        //                     RenderContext.copyWith(itemLayout, 0, AtomicInteger(1048576), null, null, 0L, index, null, 64447),
        //                     Collections.singletonList(child), layoutIds.layoutIdFor(child))
        //                 (collectionItems.ids as ArrayList<Long>).add(itemId)
        //                 (collectionItems.views as ArrayList<RemoteViews?>).add(listItemView)
        //                 // A single item id above -4611686018427387904 marks the whole collection
        //                 // as having stable ids.
        //                 hasStableIds = hasStableIds || itemId > -4611686018427387904L
        //             }
        //             collectionItems.hasStableIds = hasStableIds
        //             collectionItems.viewTypeCount = LayoutInflation.VIEW_TYPE_COUNT
        //             val items = collectionItems.build()
        //             AdapterSupport.setRemoteAdapter(views, layout, viewId, formatSize(layoutSize), items)
        //             ModifierApplier.applyModifiers(layout, views, element.modifier, listView)
        //         } else {
        //             StateFailure.raise("Glance does not support nested list views.")
        //         }
        //     } else if (element is FrameNode) {
        //         val baseView = LayoutInflation.insertView(views, layout, LayoutKind.Frame, element.modifier)
        //         ModifierApplier.applyModifiers(layout, views, element.modifier, baseView)
        //     } else if (element is ImageNode) {
        //         val decorative = ValueHelpers.isDecorative(element)
        //         // Decorative images use separate layout kinds. contentScale 0, 1 and 2 pick crop,
        //         // fit and fill-bounds, and unknown values fall back to fit.
        //         val layoutType = when (element.contentScale) {
        //             0 -> if (decorative) LayoutKind.ImageCropDecorative else LayoutKind.ImageCrop
        //             1 -> if (decorative) LayoutKind.ImageFitDecorative else LayoutKind.ImageFit
        //             2 -> if (decorative) LayoutKind.ImageFillBoundsDecorative else LayoutKind.ImageFillBounds
        //             else -> {
        //                 ContentScales.describe(element.contentScale)
        //                 LayoutKind.ImageFit
        //             }
        //         }
        //         val imageView = LayoutInflation.insertView(views, layout, layoutType, element.modifier)
        //         val imageProvider = element.provider
        //         // Only ResourceImage is supported. Any other provider stops this node before its
        //         // modifiers are applied.
        //         if (imageProvider !is ResourceImage) {
        //             ArgumentFailure.raise("An unsupported ImageProvider type was used.")
        //             return
        //         }
        //         views.setImageViewResource(imageView.mainViewId, imageProvider.resId)
        //         val filter = element.colorFilter
        //         if (filter != null) {
        //             if (filter !is TintFilter) {
        //                 ArgumentFailure.raise("An unsupported ColorFilter was used.")
        //                 return
        //             }
        //             val colorProvider = filter.color
        //             // From API 31, day/night and resource colors are handed to the platform to
        //             // resolve. Below 31, the color is resolved now with context.
        //             if (Build.VERSION.SDK_INT >= 31) {
        //                 when (colorProvider) {
        //                     is DayNightColor -> RemoteViewsApi31.setColorPair(
        //                         views, imageView.mainViewId, "setColorFilter",
        //                         ColorConvert.toArgb(colorProvider.day),
        //                         ColorConvert.toArgb(colorProvider.night)
        //                     )
        //                     is ResourceColor -> RemoteViewsApi31.setColorRes(
        //                         views, imageView.mainViewId, "setColorFilter",
        //                         colorProvider.resId
        //                     )
        //                     else -> views.setInt(imageView.mainViewId, "setColorFilter",
        //                         ColorConvert.toArgb(colorProvider.resolve(context))
        //                     )
        //                 }
        //             } else {
        //                 views.setInt(imageView.mainViewId, "setColorFilter",
        //                     ColorConvert.toArgb(colorProvider.resolve(context))
        //                 )
        //             }
        //         }
//
        //         val alpha = element.alpha
        //         if (alpha != null) {
        //             // Alpha is capped at 1, scaled to 255 and rounded half-to-even: 0.5 gives
        //             // 127.5, then 128, and 1.2 gives 255. Only the upper end is clamped.
        //             views.setInt(imageView.mainViewId, "setImageAlpha",
        //                 Math.rint((alpha.toFloat().coerceAtMost(1.0f) * 255.0f).toDouble()).toFloat().toInt().coerceAtMost(255))
        //         }
        //         ModifierApplier.applyModifiers(layout, views, element.modifier, imageView)
        //         // View bounds are adjusted only for contentScale 1, and only when the width or
        //         // height wraps its content.
        //         val adjustViewBounds = if (element.contentScale == 1) {
        //             val widthModifier = element.modifier.foldIn(null, ModifierLookups.WIDTH) as WidthModifier?
        //             if (widthModifier?.width != WrapDimension.INSTANCE) {
        //                 val heightModifier = element.modifier.foldIn(null, ModifierLookups.HEIGHT) as HeightModifier?
        //                 heightModifier?.height == WrapDimension.INSTANCE
        //             } else {
        //                 true
        //             }
        //         } else {
        //             false
        //         }
        //         views.setBoolean(imageView.mainViewId, "setAdjustViewBounds", adjustViewBounds)
        //     } else if (element is GridNode) {
        //         val cells = element.cells
        //         // Fixed counts 1 to 5 have their own layouts; other counts and adaptive cells use
        //         // the auto-fit layout.
        //         val layoutType = if (cells == FixedCells(1)) LayoutKind.VerticalGridOneColumn
        //         else if (cells == FixedCells(2)) LayoutKind.VerticalGridTwoColumns
        //         else if (cells == FixedCells(3)) LayoutKind.VerticalGridThreeColumns
        //         else if (cells == FixedCells(4)) LayoutKind.VerticalGridFourColumns
        //         else if (cells == FixedCells(5)) LayoutKind.VerticalGridFiveColumns
        //         else LayoutKind.VerticalGridAutoFit
//
        //         val gridView = LayoutInflation.insertView(views, layout, layoutType, element.modifier)
        //         if (!isLazyCollectionDescendant) {
        //             val columnsType = element.cells
        //             if (columnsType is FixedCells) {
        //                 val count = columnsType.count
        //                 // Fixed counts outside 1 to 5 raise here, after the grid view has already
        //                 // been inserted.
        //                 if (1 > count || count >= 6) {
        //                     ArgumentFailure.raise("Only counts from 1 to 5 are supported.")
        //                     return
        //                 }
        //             }
        //             val viewId = gridView.mainViewId
        //             views.setPendingIntentTemplate(viewId, PendingIntent.getActivity(context, 0, Intent(), 184549384, null))
        //             val collectionItems = CollectionItemsBuilder()
        //             val itemLayout = RenderContext.copyWith(layout, 0, null, null, null, 0L, viewId, null, 64479)
        //             var hasStableIds = false
        //             element.children.forEachIndexed { index, child ->
        //                 val itemId = (child as GridItemNode).itemId
        //                 val listItemView = buildRemoteViews(
        //                     RenderContext.copyWith(itemLayout, 0, AtomicInteger(1048576), null, null, 0L, index, null, 64447),
        //                     Collections.singletonList(child), layoutIds.layoutIdFor(child))
        //                 (collectionItems.ids as ArrayList<Long>).add(itemId)
        //                 (collectionItems.views as ArrayList<RemoteViews?>).add(listItemView)
        //                 hasStableIds = hasStableIds || itemId > -4611686018427387904L
        //             }
        //             collectionItems.hasStableIds = hasStableIds
        //             collectionItems.viewTypeCount = LayoutInflation.VIEW_TYPE_COUNT
        //             val items = collectionItems.build()
        //             AdapterSupport.setRemoteAdapter(views, layout, viewId, formatSize(layoutSize), items)
        //             if (Build.VERSION.SDK_INT >= 31) {
        //                 // Adaptive cells set their minimum column width only from API 31.
        //                 if (columnsType is AdaptiveCells) {
        //                     RemoteViewsApi31.setDimension(views, viewId, "setColumnWidth", columnsType.minSize, 1)
        //                 }
        //             }
        //             ModifierApplier.applyModifiers(layout, views, element.modifier, gridView)
        //         } else {
        //             StateFailure.raise("Glance does not support nested list views.")
        //         }
        //     } else if (element is GridItemNode) {
        //         val list8 = element.children
        //         if (list8.size == 1 && element.alignment == ContentAlignment.CENTER_START) {
        //             renderNode(views, layout, list8.first())
        //         } else {
        //             ArgumentFailure.raise("Lazy vertical grid items can only have a single child align at the center start of the view. The normalization of the composition tree failed.")
//
        //             return
        //         }
        //     } else if (element is SizeBoxNode) {
        //         val list = element.children
        //         // require throws IllegalArgumentException when a size box has more than one child;
        //         // an empty box renders nothing.
        //         require(list.size <= 1) {
        //             "Size boxes can only have at most one child ${list.size}. " +
        //                     "The normalization of the composition tree failed."
        //         }
        //         list.firstOrNull()?.let {
        //             renderNode(views, layout, it)
        //         }
        //     } else {
        //         // Any other node type raises with its class name.
        //         TypeFailure.raise(element.javaClass.canonicalName, "Unknown element type ")
        //     }
        // }
    }
}
