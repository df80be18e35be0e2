package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The list in the drawer: the header first, then the visible items of the window's drawer menu
 * (BaseNavigationDrawerActivity.menuAdapter), each with its icon and title. An item that opens a
 * sub-menu stands as the title of the items under it; a click on any other item goes to onClick
 * with the item's position in the list.
 */
public final class DrawerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_TITLE = 2;

    public final BaseNavigationDrawerActivity activity;
    public final View header;
    public final Function2<Integer, MenuItem, Unit> onClick;

    public DrawerMenuAdapter(BaseNavigationDrawerActivity activity, View header, Function2<Integer, MenuItem, Unit> onClick) {
        this.activity = activity;
        this.header = header;
        this.onClick = onClick;
    }

    /** The menu's items that are visible now (onPrepareDrawerMenu may have hidden some). */
    private ArrayList<MenuItem> visibleItems() {
        ArrayList<MenuItem> list = new ArrayList<>();
        DrawerMenuItems menu = activity.menuAdapter;
        for (int i = 0; i < menu.count; i++) {
            if (menu.items[i].isVisible()) {
                list.add(menu.items[i]);
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return 1 + visibleItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return visibleItems().get(position - 1).hasSubMenu() ? TYPE_TITLE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? header
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        MenuItem item = visibleItems().get(position - 1);
        TextView text = (TextView) holder.itemView;
        text.setText(item.getTitle());
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        text.setEnabled(item.isEnabled());
        text.setActivated(item.isChecked());
        if (item.hasSubMenu()) {
            text.setOnClickListener(null);
            text.setClickable(false);
        } else {
            text.setOnClickListener(v -> onClick.invoke(holder.getBindingAdapterPosition(), item));
        }
    }
}
