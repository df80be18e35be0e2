package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlin.coroutines.Continuation

/** Opens the app database, in the context the caller switched to; kind 4 is the form the tree makes. */
class DbOpenBlock(arity: Int, continuation: Continuation<*>?, @JvmField val kind: Byte) : BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? = MyAppsDb.getInstance()
}
