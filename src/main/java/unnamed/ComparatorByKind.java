/*
 * Orders AppEntry2 items by one metric chosen at construction, looking each package up in a
 * CacheListFragment for its cache, app, data or total size, or its installer label. Each branch
 * fetches both entries and treats a missing entry as size 0 or an empty label. It compares the
 * right-hand value against the left and passes the result through applyOrder, falling back to the
 * superclass compareItems on a tie. compare only casts both arguments to AppEntry2 and delegates.
 */
package unnamed;

public final class ComparatorByKind extends ReversibleComparator {
  /**
   * Sort key: 0 cache size, 1 app size, 2 data size, 3 installer label, any other value total
   * size.
   */
  public final int kind;
  /**
   * Source of per-package size and label data, queried once for each side on every comparison.
   */
  public final CacheListFragment lookup;

  public ComparatorByKind(CacheListFragment lookupInfo, int kind) {
    super();
    this.kind = kind;
    this.lookup = lookupInfo;
  }

  @Override
  public final int compare(Object o, Object o2) {
    switch (kind) {
      case 0:
        return compareItems((AppEntry2) o, (AppEntry2) o2);
      case 1:
        return compareItems((AppEntry2) o, (AppEntry2) o2);
      case 2:
        return compareItems((AppEntry2) o, (AppEntry2) o2);
      case 3:
        return compareItems((AppEntry2) o, (AppEntry2) o2);
    }
    return compareItems((AppEntry2) o, (AppEntry2) o2);
  }

  @Override
  public final int compareItems(AppEntry2 lhs, AppEntry2 rhs) {
    int i;
    String label;
    int i2 = kind;
    CacheListFragment cache = lookup;
    if (i2 != 0) {
      String str = "";
      if (i2 != 1) {
        if (i2 != 2) {
          if (i2 != 3) {
            // The SortPrefs flags are read on each call, so the order follows their values at that
            // moment.
            boolean external = SortPrefs.includeExternal;
            AppEntry appEntryFind = cache.getAppCacheInfo(lhs.packageName);
            long totalSize = appEntryFind != null ? appEntryFind.getTotalSize(external) : 0L;
            AppEntry appEntryFind2 = cache.getAppCacheInfo(rhs.packageName);
            // The right-hand size is passed first, so the two sizes are compared in reverse
            // argument order before applyOrder sees the result.
            int i3 = applyOrder(FontUtils.compareLongs(appEntryFind2 != null ? appEntryFind2.getTotalSize(external) : 0L, totalSize));
            return i3 == 0 ? super.compareItems(lhs, rhs) : i3;
          }
          AppEntry appEntryFind3 = cache.getAppCacheInfo(lhs.packageName);
          String lhsLabel;
          // A package with no entry, or an entry with no installer label, sorts as the empty
          // string.
          if (appEntryFind3 == null || (lhsLabel = appEntryFind3.installerLabel) == null) {
            lhsLabel = "";
          }
          AppEntry appEntryFind4 = cache.getAppCacheInfo(rhs.packageName);
          if (appEntryFind4 != null && (label = appEntryFind4.installerLabel) != null) {
            str = label;
          }
          // Case-insensitive and right against left: lhs "Alpha" and rhs "beta" give a positive
          // value, which places "beta" first before applyOrder.
          i = applyOrder(str.compareToIgnoreCase(lhsLabel));
          return i == 0 ? super.compareItems(lhs, rhs) : i;
        }
        boolean external2 = SortPrefs.includeExternal;
        AppEntry appEntryFind5 = cache.getAppCacheInfo(lhs.packageName);
        long dataSize = appEntryFind5 != null ? appEntryFind5.getDataSize(external2) : 0L;
        AppEntry appEntryFind6 = cache.getAppCacheInfo(rhs.packageName);
        i = applyOrder(FontUtils.compareLongs(appEntryFind6 != null ? appEntryFind6.getDataSize(external2) : 0L, dataSize));
        return i == 0 ? super.compareItems(lhs, rhs) : i;
      }
      boolean external3 = SortPrefs.includeExternal;
      // App size is the only metric that also depends on the system-app flag.
      boolean system = SortPrefs.includeSystem;
      AppEntry appEntryFind7 = cache.getAppCacheInfo(lhs.packageName);
      long appSize = appEntryFind7 != null ? appEntryFind7.getAppSize(external3, system) : 0L;
      AppEntry appEntryFind8 = cache.getAppCacheInfo(rhs.packageName);
      i = applyOrder(FontUtils.compareLongs(appEntryFind8 != null ? appEntryFind8.getAppSize(external3, system) : 0L, appSize));
      return i == 0 ? super.compareItems(lhs, rhs) : i;
    }
    boolean external4 = SortPrefs.includeExternal;
    AppEntry appEntryFind9 = cache.getAppCacheInfo(lhs.packageName);
    long cacheSize = appEntryFind9 != null ? appEntryFind9.getCacheSize(external4) : 0L;
    AppEntry appEntryFind10 = cache.getAppCacheInfo(rhs.packageName);
    i = applyOrder(FontUtils.compareLongs(appEntryFind10 != null ? appEntryFind10.getCacheSize(external4) : 0L, cacheSize));
    return i == 0 ? super.compareItems(lhs, rhs) : i;
  }
}
