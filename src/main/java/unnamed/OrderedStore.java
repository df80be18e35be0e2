/*
 * A view model that holds one insertion-ordered map, created empty.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore extends BaseViewModel {

    public final LinkedHashMap entries;

    public OrderedStore() {
        this.entries = new LinkedHashMap();
    }
}
