package unnamed

import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.launch

/**
 * The app groups (the _group table, in id order) for the windows that list or pick them: read on
 * the IO dispatcher when the model is made and on each refresh, then published to groups.
 */
class GroupsViewModel : BaseViewModel() {
    @JvmField
    val groups = ObservableValue<List<SelectableItem>>()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch(AppDispatchers.io) {
            @Suppress("UNCHECKED_CAST")
            groups.postValue(MyAppsDb.get().groupDao().all as List<SelectableItem>)
        }
    }

    /**
     * The group name dialog's OK: with an original name, renames group [gid] (its flags and filter
     * kept; nothing when it is gone), else adds a user-made group [name]. Then the groups are read
     * again.
     */
    fun saveGroup(gid: Long, originalName: String?, name: String) {
        viewModelScope.launch(AppDispatchers.io) {
            val dao = MyAppsDb.get().groupDao()
            if (originalName != null) {
                val group = dao.findById(gid)
                if (group != null) dao.update(SelectableItem(name, group.userCreated, group.pinned, group.filter, group.id))
            } else {
                dao.insert(SelectableItem(name, true, false, 0, 0L))
            }
            @Suppress("UNCHECKED_CAST")
            groups.postValue(dao.all as List<SelectableItem>)
        }
    }

    override fun onStart() {
        refresh()
    }
}
