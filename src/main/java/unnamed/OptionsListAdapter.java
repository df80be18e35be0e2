/*
 * ListView adapter that shows one row per title, paired by index with a subtitle list. A boolean
 * theme attribute, read once at construction, chooses between two row layouts. Each bound row
 * shows its title, shows or hides its subtitle, shows its button, and leaves its checkbox
 * unchecked and invisible.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

public final class OptionsListAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final boolean darkTheme;
    public final ArrayList titles;
    public final ArrayList subtitles;

    /**
     * getCount uses titles only, yet getView reads subtitles at the same index, so subtitles needs
     * at least as many entries as titles.
     */
    public OptionsListAdapter(Activity activity, ArrayList titles, ArrayList subtitles) {
        super();
        int[] attrs = ThemeAttrs.attrsBuffer;
        // Resolved once, so a theme change after construction does not change the layout choice.
        darkTheme = ThemeResolver.resolveBoolean(activity.getTheme(), 2130969381, false);
        inflater = LayoutInflater.from(activity);
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public final int getCount() {
        return titles.size();
    }

    @Override
    public final Object getItem(int position) {
        // The item is the title at that position; the cast requires titles to hold Strings.
        return (String) titles.get(position);
    }

    @Override
    public final long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public final View getView(int i, View rowView, ViewGroup parent) {
        // A recycled row is reused as is; the layout is chosen only for new rows, which is
        // consistent because darkTheme never changes.
        if (rowView == null) {
            int layout = (darkTheme ? 2131493309 : 2131493289);
            rowView = inflater.inflate(layout, parent, false);
        }
        TextView title = (TextView) AppUiUtils.findViewByIdOrThrow(rowView, R.id.title);
        TextView subtitle = (TextView) AppUiUtils.findViewByIdOrThrow(rowView, R.id.subtitle);
        CompoundButton checkbox = (CompoundButton) AppUiUtils.findViewByIdOrThrow(rowView, R.id.checkbox);
        View button = (Button) AppUiUtils.findViewByIdOrThrow(rowView, R.id.button);
        title.setText((String) titles.get(i));
        CharSequence sub = (CharSequence) subtitles.get(i);
        // A null or empty subtitle hides the view entirely. Otherwise it is set visible
        // explicitly, because a recycled row may have been hidden earlier.
        if (TextUtils.isEmpty(sub)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(sub);
            subtitle.setVisibility(View.VISIBLE);
        }
        // Checkbox and button state are reset on every bind so that recycled rows do not keep
        // their earlier state.
        checkbox.setChecked(false);
        checkbox.setVisibility(View.INVISIBLE);
        button.setVisibility(View.VISIBLE);
        return rowView;
    }
}
