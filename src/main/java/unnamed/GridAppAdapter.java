package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows the apps of a SelectionAdapter as grid cells (the app's label; a selected app's cell is
 * activated). showAds tells whether the list may carry ads; columns is the column count it was
 * built for.
 */
public class GridAppAdapter extends BaseAdapter implements ReleasableAdapter {
    /**
     * The row layout of a grid cell.
     */
    public static final int LAYOUT_TYPE = android.R.layout.simple_list_item_activated_1;

    public final Context context;
    public final int columns;
    public final SelectionAdapter selection;
    public boolean showAds;
    public final int layoutRes;

    public GridAppAdapter(Context context, int columns, SelectionAdapter selection) {
        this(context, columns, selection, LAYOUT_TYPE);
    }

    protected GridAppAdapter(Context context, int columns, SelectionAdapter selection, int layoutRes) {
        this.context = context;
        this.columns = columns;
        this.selection = selection;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return selection.items.size();
    }

    @Override
    public AppItem getItem(int position) {
        return selection.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        AppItem app = getItem(position);
        TextView label = view.findViewById(android.R.id.text1);
        if (label != null) {
            label.setText(app.label);
        }
        view.setActivated(selection.isSelected(app.packageName));
        return view;
    }

    /**
     * Holds no resources beyond its views.
     */
    @Override
    public void release() {
    }
}
