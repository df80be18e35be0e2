package unnamed;

/**
 * A size-history window's chart listener: told the scroll position the chart settled on, and
 * when the window resumes (TypedHolder4's history kind).
 */
public interface ChartListener {
    void updateStats(long position);

    void onResume();
}
