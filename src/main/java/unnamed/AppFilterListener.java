package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A window of checkable app pages as its pages see it: told how many apps of how many a page has
 * checked, and asked whether a page is the one shown (whose action mode it handles).
 */
public interface AppFilterListener {
    void updateTitle(int currentPos, int totalCount);

    boolean matchesFilter(Fragment page);
}
