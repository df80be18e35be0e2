/*
 * Immutable record of one app entry: package name, version code, label, enabled state, flags and
 * priority, all set once by the constructor. The constructor takes enabled before label, unlike
 * the field order.
 */
package unnamed;

public final class AppEntry3 {
   public final String packageName;
   public final int versionCode;
   public final String label;
   public final boolean enabled;
   public final int flags;
   public final int priority;

   public AppEntry3(String packageName, int versionCode, boolean enabled, String label, int flags, int priority) {
      super();
      this.packageName = packageName;
      this.versionCode = versionCode;
      this.enabled = enabled;
      this.label = label;
      this.flags = flags;
      this.priority = priority;
   }
}
