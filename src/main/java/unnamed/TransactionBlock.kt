package unnamed

import androidx.room.withTransaction
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlin.coroutines.Continuation

/** Runs [block] on [db]; runInTransaction runs it inside one transaction of db. */
class TransactionBlock(arity: Int, continuation: Continuation<*>?, private val block: AppsUpdateBlock, private val db: MyAppsDb) :
    suspend () -> Unit {
    override suspend fun invoke() {
        block.run(db)
    }
}

/** Runs [block] inside one transaction of [db], off the main thread. */
suspend fun runInTransaction(block: TransactionBlock, db: MyAppsDb) {
    db.withTransaction(block)
}
