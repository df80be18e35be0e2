package unnamed;

public final class MapMerger2 {
  /**
   * When b is empty, a is returned as it is; otherwise an immutable a is copied first, so it is
   * never changed in place.
   */
  public static ProtoMap mergeMaps(Object objectA, Object objectB) {
    ProtoMap a = (ProtoMap) objectA;
    ProtoMap b = (ProtoMap) objectB;
    if (!b.isEmpty()) {
      if (!a.mutable) {
        a = a.mutableCopy();
      }
      a.checkMutable();
      if (!b.isEmpty()) {
        a.putAll(b);
      }
    }
    return a;
  }
}
