package unnamed;

public interface ItemDataHolder {

    MenuItemImpl getItemData();

    void setItemData(MenuItemImpl data);
}
