package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

/** A row of the app groups import list (app_group_import_item): the export's name and its date. */
public final class ImportRowHolder extends ViewHolderBase {
    public final TextView nameView;
    public final TextView dateView;

    public ImportRowHolder(View view) {
        super(view);
        nameView = (TextView) AppUiUtils.findViewByIdOrThrow(view, R.id.import_item_name);
        dateView = (TextView) AppUiUtils.findViewByIdOrThrow(view, R.id.import_item_date);
    }
}
