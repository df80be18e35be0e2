package unnamed;

import java.util.List;

/**
 * 公开对UI线程上运行的任务的度量。
 */
public interface UiThreadStats {
	/**
	 * 返回耗时最长的任务。
	 */
	List getLongestTasks();

	/**
	 * 返回运行较慢的任务。
	 */
	List getSlowTasks();

	/**
	 * 返回单个任务在UI线程上使用的最长时间。
	 */
	Long getMaxTimePerTaskInUiThreadMillis();

	/**
	 * 返回在UI线程上花费的总时间。
	 */
	Long getTotalTimeInUiThreadMillis();
}
