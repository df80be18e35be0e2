/*
 * Menu builder whose addSubMenu first creates the item through addInternal, then builds a
 * SubMenuImpl on this menu's resources and that item, links the item to it, and uses the item's
 * stored title as the submenu header.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class ContextSubMenuBuilder extends ActionMenu {
    public ContextSubMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        MenuItemImpl item = addInternal(group, id, categoryOrder, title);
        SubMenuImpl subMenu = new SubMenuImpl(this.mResources, this, item);
        item.subMenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }

}
