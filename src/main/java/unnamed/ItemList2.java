/*
 * Value wrapper around an ArrayList whose equality, hash and text all come from the list.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {

  /**
   * Stored as given, not copied, so changing the list later changes equals and hashCode, e.g.
   * after the wrapper is put in a HashSet.
   */
  public final ArrayList items;

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          if (o instanceof ItemList2) {
              ItemList2 other = (ItemList2) o;
              if (this.items.equals(other.items)) return true;
          }
          return false;
      } else {
          return true;
      }
  }

  public ItemList2(ArrayList items) {super();
    this.items = items;
  }

  @Override
  public final int hashCode() {
      return this.items.hashCode();
  }

  @Override
  public final String toString() {
      // Prints as Array(items=[a, b]) for a two-element list.
      return "Array(items=" + this.items + ")";
  }
}   // end ItemList2
