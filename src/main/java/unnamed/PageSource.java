package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tab pages of a window, each page a fragment made by onCreateFragment. fragmentTags holds, by
 * position, the tag of each page's fragment once it is made, so the window can find a page that is
 * not shown; matches tells whether a page is the one shown.
 */
public abstract class PageSource extends BasePagerAdapter {
    public final SparseArray<String> fragmentTags = new SparseArray<>();

    public PageSource(Context context, FragmentManager fm) {
        super(context, fm);
    }

    public abstract Fragment onCreateFragment(int position);

    @Override
    public final Fragment getItem(int position) {
        return onCreateFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Fragment page = (Fragment) super.instantiateItem(container, position);
        fragmentTags.put(position, page.getTag());
        return page;
    }

    public final boolean matches(Fragment page) {
        return isCurrentPage(page);
    }
}
