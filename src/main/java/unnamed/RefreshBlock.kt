package unnamed

import kotlin.coroutines.Continuation

/** The background refresh after a package broadcast; kind selects the merged body. */
class RefreshBlock(arity: Int, continuation: Continuation<*>?, @JvmField val kind: Byte) : BinaryFunction {
    // kind 2, the one the package-change hand-off makes: brings the app database up to date with the
    // installed packages, as the periodic update does, once the user agreed to query them all.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val session = AppSessions.current()
        if (ReceiverFlags.isQueryAllPackagesGranted(session)) {
            synchronized(ItemsEncoder::class.java) {
                AppDbUpdater.instance.update(session, DbUpdateTask(session, '\u0000'))
            }
        }
        return Unit
    }
}
