/*
 * A hand-written suspend state machine that returns the package names loaded by the fragment's
 * AppLoader that are members of group -2 in the PackageGroupDao and pass isAccessibilityService.
 * label is the resume point: 0 queries the DAO, 1 resumes with the member list, and 2 resumes with
 * the loaded array. packageNames, packageManager and groupId carry values across suspension, so
 * they are stored before label advances and before the suspending call. invoke always starts a
 * fresh instance from create.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * 读取所有在系统中已安装的应用（但包名必须先出现在[store]中）
 */
class InstalledAppsLoader(
    @JvmField val store: AppGroupsFragment,
    @JvmField val context: Context,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0
    @JvmField var packageNames: Set<*>? = null
    @JvmField var packageManager: PackageManager? = null
    @JvmField var groupId = 0L

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val v = InstalledAppsLoader(store, context, completion)
        return v as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as InstalledAppsLoader).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val fragment = store
        val manager: PackageManager?
        val allowedPackages: Set<*>
        // Resuming at 2 restores the saved set and manager, and throwOnFailure rethrows a failure
        // from loadList.
        if (label == 2) {
            manager = packageManager
            allowedPackages = packageNames as Set<*>
            ResultUtils.throwOnFailure(outcome)
        } else {
            val id: Long
            if (label == 1) {
                id = groupId
                ResultUtils.throwOnFailure(outcome)
            } else if (label == 0) {
                ResultUtils.throwOnFailure(outcome)
                val dao = fragment.packageGroupDao.value as PackageGroupDao
                // groupId is saved before suspending because the DAO call may resume at label 1 on
                // a later invokeSuspend.
                id = -2L
                groupId = -2L
                label = 1
                outcome = dao.getMembers(-2L, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            allowedPackages = (outcome as Iterable<*>).map { (it as GroupMember).packageName }.toSet()
            // An empty group returns an empty list at once, so no package manager lookup or app
            // load happens.
            if (allowedPackages.isEmpty()) return emptyList<Any?>()

            val ctx = context
            manager = AppUtils.getPackageManager(ctx)
            val groupViewModel: AppLoader = fragment.getAppLoader()
            packageNames = allowedPackages
            packageManager = manager
            groupId = id
            label = 2
            // The arguments are passed to loadList as they stand, and the resumed value is cast to
            // Array, so loadList must produce an array.
            val newPkgSet = groupViewModel.loadList(ctx, 65535, 4, false, false, this)
            if (newPkgSet === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            outcome = newPkgSet
        }

        // keep only loaded packages that belong to the group and pass the app check
        return (outcome as Array<*>).filter {
            val packageName = it as String?
            if (packageName in allowedPackages) {
                val app = fragment.getAppLoader().manager.getApp(packageName)
                // A package in the group is dropped when getApp has no entry for it.
                app != null && app.isAccessibilityService(manager)
            } else {
                false
            }
        }
    }
}
