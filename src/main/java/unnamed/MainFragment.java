package unnamed;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorsaza.gphone.app2sd.R;

/**
 * The dashboard's main card: the internal storage (free of total) and how many apps are
 * installed, user and system apps apart. The figures come from the window's DashboardViewModel,
 * read again each time the dashboard resumes.
 */
public final class MainFragment extends Fragment {
    public static final String TAG = MainFragment.class.getName();

    public DashboardViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_main_frg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().uiState.observe(getViewLifecycleOwner(), this::showState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().refresh();
    }

    /** A state still loading keeps the last figures shown; before the first reading none are shown. */
    public void showState(DashboardViewModel.State state) {
        View view = getView();
        if (view == null || state == null || state.loading) {
            return;
        }
        ((TextView) view.findViewById(R.id.storage_info)).setText(getString(R.string.dashboard_storage_free,
                Formatter.formatFileSize(requireContext(), state.freeBytes),
                Formatter.formatFileSize(requireContext(), state.totalBytes)));
        ((TextView) view.findViewById(R.id.app_count)).setText(getString(R.string.dashboard_app_count,
                state.appCount, state.userAppCount, state.systemAppCount));
    }
}
