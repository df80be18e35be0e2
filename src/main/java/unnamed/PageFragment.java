package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.lorsaza.gphone.app2sd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the widget window: the widgets of one provider on the home screen, one row each. A
 * tap on a row opens that widget's configure window, where the provider has one. refresh reads
 * the placed widgets again; with refreshOnShow the page also does so each time it is shown.
 */
public class PageFragment extends ListFragment {
    public static final String KEY_PROVIDER = "provider";
    public boolean refreshOnShow = true;
    private int[] widgetIds = new int[0];

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyText(getString(R.string.widget_none_placed));
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnShow) {
            refresh();
        }
    }

    /** Lists the provider's placed widgets afresh; does nothing before the page has its view. */
    public void refresh() {
        if (getContext() == null || getView() == null) {
            return;
        }
        ComponentName provider = new ComponentName(requireContext(), requireArguments().getString(KEY_PROVIDER));
        int[] ids = AppWidgetManager.getInstance(requireContext()).getAppWidgetIds(provider);
        widgetIds = ids != null ? ids : new int[0];
        List<String> rows = new ArrayList<>();
        for (int id : widgetIds) {
            rows.add(getString(R.string.widget_placed, id));
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onListItemClick(ListView list, View row, int position, long id) {
        int widgetId = widgetIds[position];
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(requireContext()).getAppWidgetInfo(widgetId);
        if (info == null || info.configure == null) {
            return;
        }
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        startActivity(intent);
    }
}
