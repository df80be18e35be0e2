/*
 * Holds a list by reference, so later changes to that list show through items.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {

  public final ArrayList items;

  public ListHolder(ArrayList list) {
    items = list;
  }
}
