package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * One app's size history (AppSizeHistoryWnd and its chart, SizeHistoryFragment), under the other
 * version's name: the model is a PackageIdentity over the window's extras. It holds what the
 * window reads (the package, its label, how many sizes are recorded, the flags the window sets)
 * and what the chart's query reads (the package id in _pkg, the loading flag).
 */
public abstract class AppSizeHistoryModel extends ViewModel {
    /** The extra with the number of sizes recorded for the app: with none, the window closes. */
    public static final String KEY_COUNT = AppSizeHistoryModel.class.getName().concat(".count");
    public static final MarkerInterface[] DELEGATED_PROPERTIES = {
            new PropertyRef(AppSizeHistoryModel.class, "m_strPkgName", "getM_strPkgName()Ljava/lang/String;"),
            new PropertyRef(AppSizeHistoryModel.class, "m_strAppName", "getM_strAppName()Ljava/lang/String;"),
            new PropertyRef(AppSizeHistoryModel.class, "m_lPkgId", "getM_lPkgId()J")
    };
    /** True between the window's start and resume. */
    public final StatusFlow startFlag = new StatusFlow(Boolean.FALSE);
    /** Set when a reward for the size history arrives. */
    public final StatusFlow sizeFlag = new StatusFlow(Boolean.FALSE);
    /** True while the history's rows are being read. */
    public StatusFlow loading;
    /** The app's id in _pkg. */
    public NameOptions packageIdProperty;
    public long sizeCount;

    public abstract String getPkgName();

    public abstract String getAppLabel();
}
