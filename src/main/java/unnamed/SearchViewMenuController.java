package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * The search item of a window's options menu: the search box of its action view tells the
 * listener its text as it is typed, and an empty text when the search item is collapsed.
 */
public final class SearchViewMenuController implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    public final Menu menu;
    public final MenuItem searchItem;
    public final QueryTextListener listener;

    public SearchViewMenuController(Menu menu, MenuItem searchItem, QueryTextListener listener) {
        this.menu = menu;
        this.searchItem = searchItem;
        this.listener = listener;
        if (searchItem != null) {
            searchItem.setOnActionExpandListener(this);
            final View actionView = searchItem.getActionView();
            if (actionView instanceof SearchView) {
                ((SearchView) actionView).setOnQueryTextListener(this);
            }
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        listener.onQueryChanged(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        listener.onQueryChanged(query);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        listener.onQueryChanged("");
        return true;
    }
}
