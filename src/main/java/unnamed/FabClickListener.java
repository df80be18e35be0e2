package unnamed;

import android.view.View;

/**
 * A click listener of AppListBinder; kind 2 is the icon of a detailed row (the icon's tag is the
 * row holder): its item goes to the binder's actionListener as an item click.
 */
public final class FabClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public FabClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            return;
        }
        AppListBinder binder = (AppListBinder) target;
        if (binder.actionListener == null) {
            return;
        }
        AppRowHolder holder = AppListBinder.getViewHolder(view);
        if (holder == null || holder.item == null) {
            return;
        }
        binder.actionListener.onAppItemClick(holder.item);
    }
}
