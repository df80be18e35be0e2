/*
 * Getter and setter pair for one held MenuItemImpl.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemDataHolder {

    MenuItemImpl getItemData();

    void setItemData(MenuItemImpl data);
}
