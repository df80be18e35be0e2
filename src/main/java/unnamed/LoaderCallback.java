package unnamed;

/**
 * The size loader callbacks of a window (ClearCacheWnd's TypedHolder4 kind 23, L its
 * PackageSizeLoader): makes its loader and is told when the sizes are loaded.
 */
public interface LoaderCallback<L> {
    L createLoader();

    void onLoadFinished(L loader, Object result);
}
