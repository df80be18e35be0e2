package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.typeOf

/**
 * The app-group choice kept in the preferences: "sgi", the id of the group the group windows last
 * showed (GroupManager and PackageGroupSync write it), -1 when none was chosen.
 */
object AppGroupPrefs {
    /** The stored group id as it reads now. */
    fun getSelectedGroupId(): StateFlow<Long> {
        return MutableStateFlow(PrefsStore.get("sgi", -1L, Long::class, typeOf<Long>()) as Long)
    }
}
