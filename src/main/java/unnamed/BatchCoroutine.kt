package unnamed

import android.view.Menu
import android.view.SubMenu
import com.lorsaza.gphone.app2sd.R
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A coroutine body named by kind, run with its two values. Kind 20 fills the drawer's groups
 * sub-menu (first: the sub-menu of item nv_main_menu, second: the window): one item per app group
 * of the database (GroupDao.getAll), in the menu group nv_main_menu with the group's id as item id, and the
 * window's drawer list shows them.
 */
class BatchCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> fillGroups(first as SubMenu, second as? BaseNavigationDrawerActivity)
            // The bodies of the other kinds are nowhere in the tree.
            else -> {}
        }
    }

    private suspend fun fillGroups(subMenu: SubMenu, window: BaseNavigationDrawerActivity?) {
        val groups = withContext(Dispatchers.IO) { MyAppsDb.get().groupDao().getAll() }
        for (group in groups) {
            group as SelectableItem
            subMenu.add(R.id.nv_main_menu, group.id.toInt(), Menu.NONE, group.label)
        }
        if (window != null) {
            window.menuAdapter = DrawerMenuItems(window.drawerMenu)
            window.getRecyclerView().adapter?.notifyDataSetChanged()
        }
    }
}
