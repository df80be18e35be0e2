package unnamed;

/**
 * The batch window's refresh after a package changed or was removed (AppActionReceiver posts it
 * 300 ms later, once for a burst of changes): the list is read again and shown.
 */
public final class BatchRefreshTask implements Task {
    public final BatchAppsWnd host;

    public BatchRefreshTask(BatchAppsWnd host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.reloadAppList();
        host.refreshAppListView();
    }
}
