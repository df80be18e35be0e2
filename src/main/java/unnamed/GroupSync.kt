/*
 * Launches the same FlowStarter job on the default dispatcher when constructed and again on every
 * refresh(), and syncSuspend runs a different FlowStarter step on the main dispatcher only once
 * the sync is loaded.
 */
package unnamed

class GroupSync : SyncBase("_group") {

    @JvmField val stateHolder = MutableStateFlowHolder()

    init {
        TaskUtils.launch(ToastUtils.lifecycleScope(this), AppDispatchers.Default, 0, FlowStarter(this, null, 11), 2)
    }

    override fun refresh() {
        TaskUtils.launch(ToastUtils.lifecycleScope(this), AppDispatchers.Default, 0, FlowStarter(this, null, 11), 2)
    }

    companion object {
        @JvmStatic
        suspend fun syncSuspend(sync: GroupSync): Boolean {
            if (!sync.isLoaded()) {
                return false
            }

            val result = TaskUtils.withContext(
                AppDispatchers.Main,
                FlowStarter(sync, null, 12)
            ) as Boolean
            // Listeners are notified after the main-thread step, whether it returned true or
            // false.
            sync.notifyChanged()
            return result
        }
    }
}
