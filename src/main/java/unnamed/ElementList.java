package unnamed;

import java.util.List;

/** The read-only list view of a ReadOnlyCollection, handed out by asElementList(). */
public abstract class ElementList extends ReadOnlyCollection implements List {
}
