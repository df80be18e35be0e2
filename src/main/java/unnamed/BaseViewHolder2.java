package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row holder over its item view. */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(View itemView) {
        super(itemView);
    }
}
