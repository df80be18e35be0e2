package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * The drawer's menu as one list: each item, followed by the items of its sub-menu. Only one level
 * of sub-menus is flattened; a null menu gives an empty list.
 */
public final class DrawerMenuItems {
    public final int count;
    public final MenuItem[] items;

    public DrawerMenuItems(Menu menu) {
        if (menu == null) {
            count = 0;
            items = new MenuItem[0];
            return;
        }
        ArrayList<MenuItem> list = new ArrayList<>();
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            list.add(item);
            Menu subMenu = item.getSubMenu();
            if (subMenu != null) {
                int subSize = subMenu.size();
                for (int j = 0; j < subSize; j++) {
                    list.add(subMenu.getItem(j));
                }
            }
        }
        count = list.size();
        items = list.toArray(new MenuItem[0]);
    }
}
