/*
 * Coordinates reads, writes and collection for a versioned store. Reads use the state cached in
 * stateHolder while its snapshot version matches the store's version, and otherwise read through
 * connection() under a lock or try-lock. Updates reach handleUpdate through updateQueue, which
 * completes each message's ack with a result or an ExceptionalState. Corrupt data is replaced with
 * the value from errorHandler. One collect job runs while the collector count held under mutex
 * stays above zero.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class DataStoreCoordinator(
    val store: DataStorage,
    migrations: List<*>,
    val errorHandler: CorruptionHandler,
    val scope: CoroutineScope
) : DataStoreContract {
    val dataChannel = BlockFlow(3, CoordinatorBlock(this, null, 9))
    override val data: DataFlow
        get() = dataChannel

    /**
     * Non-null only while activeCollectors is above zero; both fields are changed only while mutex
     * is held.
     */
    var collectJob: LaunchedJob? = null
    var activeCollectors = 0
    val mutex = LockMutex()

    val stateHolder = UnifiedCallback(8)
    val readAndInit = MultiModeHolder(this, migrations)

    val migrationTransaction = LazyDelegate(CoordinatorLazyInit(this, 0))

    val transformation = LazyDelegate(CoordinatorLazyInit(this, 1))

    val updateQueue = MultiModeHolder(
        scope,
        ActorCompletion(11, this),
        ActorUndelivered(12, 0.toByte()),
        CoordinatorMessageBlock(this, null, 24)
    )

    /**
     * A cached FinalState makes every later read throw. If a snapshot was taken at the current
     * version, it is returned without a read. Otherwise requireLock chooses between a blocking
     * lock and a try-lock, and the result is cached only when its second element is true. Example:
     * cached takenAt 4 with store version 5 means a fresh read.
     */
    suspend fun readState(requireLock: Boolean): StoreState {
        val cache = stateHolder
        val current = cache.current()
        if (current is FinalState) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        val version = connection().readVersion()
        val isSnapshot = current is DataSnapshot
        // -1 stands for no cached snapshot, so the equality check below cannot short-circuit.
        val cachedVersion = if (isSnapshot) (current as DataSnapshot).takenAt else -1
        // The cached snapshot is still current, no read needed
        if (isSnapshot && version == cachedVersion) {
            return current
        }
        val result: ResultPair = if (!requireLock) {
            connection().tryLock(VersionedReadBlock(this, cachedVersion, null, 0)) as ResultPair
        } else {
            connection().lock(LockedReadBlock(this, null, 2)) as ResultPair
        }
        val state = result.first as StoreState
        if (result.second as Boolean) {
            cache.updateValue(state)
        }
        return state
    }

    suspend fun initializeData() {
        // The version is read before initialization runs, so the failure state records the version
        // seen at the start.
        val version = connection().readVersion()
        try {
            readAndInit.runIfNeeded()
        } catch (e: Throwable) {
            stateHolder.updateValue(ReadFailureState(version, e))
            throw e
        }
    }

    /**
     * ack is completed on both success and failure, so whoever waits on it is always answered. The
     * block runs in the caller's context combined with the current one.
     */
    suspend fun handleUpdate(update: UpdateMessage) {
        val ack = update.ack
        val result = runCatching {
            AdSizeFactory.runInContext(
                update.callerContext.plus(coroutineContext),
                CoordinatorMessageBlock(this, update, null, 22)
            )
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            ack.completeWithState(result.getOrNull())
        } else {
            ack.completeWithState(ExceptionalState(error, false))
        }
    }

    /**
     * With allowDataFromLambda, data comes from applyMigrations and null hashes to 0. Otherwise
     * the data is read by a try-lock at the current version. On corruption, the recovery block
     * runs directly or under the lock. If recovery fails, that error is attached as suppressed and
     * the original exception is rethrown.
     */
    suspend fun transformData(allowDataFromLambda: Boolean): DataSnapshot {
        try {
            if (allowDataFromLambda) {
                val newData = applyMigrations()
                val hashCode = newData?.hashCode() ?: 0
                val version = connection().readVersion()
                return DataSnapshot(newData, hashCode, version)
            }
            val version = connection().readVersion()
            return connection().tryLock(VersionedReadBlock(this, version, null, 1)) as DataSnapshot
        } catch (throwable: DataCorruptionException) {
            val newData = ObjectHolder(0)
            newData.value = errorHandler.handleCorruption(throwable)
            val version = IntHolder()
            try {
                val recovery = CorruptionRecoveryBlock(newData, this, version, null)
                if (allowDataFromLambda) {
                    recovery.invoke()
                } else {
                    connection().lock(LockedBlockWrapper(recovery, null, 1))
                }
            } catch (e: Throwable) {
                throwable.addSuppressed(e)
                throw throwable
            }
            val data = newData.value
            return DataSnapshot(data, data?.hashCode() ?: 0, version.value)
        }
    }

    /**
     * The returned version is whatever WriteBlock stores into the holder inside runExclusive.
     */
    suspend fun writeData(transform: Any?, allowDataFromLambda: Boolean): Int {
        val version = IntHolder()
        val value = migrationTransaction.value as StoreCoordinator
        value.runExclusive(WriteBlock(version, this, transform, allowDataFromLambda, null))
        return version.value
    }

    suspend fun releaseCollector() {
        mutex.lock()
        try {
            // The last collector to leave cancels and clears the job.
            if (--activeCollectors == 0) {
                collectJob?.cancel(null)
                collectJob = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun acquireCollector() {
        mutex.lock()
        try {
            // Only the first collector launches the job, so concurrent acquirers never start two
            // jobs.
            if (++activeCollectors == 1 ) {
                collectJob = AdSizeFactory.launchJob(scope, null, 0, CollectBlock(this, null, 1), 3)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        // A context element that is already present is checked against this store before another
        // update is nested inside it.
        val element = coroutineContext[FieldInfo.KEY] as UpdatingContextElement?
        element?.checkNotUpdating(this)
        return AdSizeFactory.runInContext(
            UpdatingContextElement(element, this),
            CoordinatorBlock(this, transform, null, 10)
        )
    }

    suspend fun applyMigrations(): Any? {
        return (migrationTransaction.value as StoreCoordinator).runShared(StorageReadBlock(3, null))
    }

    fun connection(): VersionedStore {
        return transformation.value as VersionedStore
    }
}
