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

    override fun onStart() {
        refresh()
    }
}
