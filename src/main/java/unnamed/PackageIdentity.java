/*
 * Backs an app-size history screen with state kept in a saved-state store. The constructor makes
 * sure each of three properties (package name, app name, package id) has an entry in the store,
 * with "" or 0L as the default, and then wraps it in NameOptions. A history request value feeds a
 * derived LiveData through a SwitchedLambda bound to this object, so each new request produces new
 * rows. Several StatusFlow fields hold the flags the screen reads. The getters read the stored
 * names through their NameOptions.
 */
package unnamed;

import android.util.LruCache;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PackageIdentity extends AppSizeHistoryModel {
   /**
    * Store keys are the class name plus a suffix, for example "unnamed.PackageIdentity.pkg_name",
    * so they do not clash with other keys in the same store.
    */
   public static final String PKG_NAME_KEY;
   public static final String APP_NAME_KEY;
   public static final String PID_KEY;
   /**
    * An LruCache of size 4 with default sizing holds at most four entries.
    */
   public static final LruCache CACHE = new LruCache(4);
   public final NameOptions pkgName;
   public final NameOptions appName;
   public final NameOptions pid;
   public final ObservableValue historyRequest;
   public final StatusFlow hasData;
   public final LiveData historyResult;
   public final StatusFlow timestampFlow;
   public final StatusFlow isPro;
   public final StatusFlow showProgress;
   /**
    * Order matters: index 0 is package name, 1 is app name and 2 is package id, and the getters
    * use these indexes.
    */
   public static final MarkerInterface[] PROPERTIES;

   static {
      MarkerInterface[] properties = new MarkerInterface[3];
      properties[0] = new PropertyRef(PackageIdentity.class, "m_strPkgName", "getM_strPkgName()Ljava/lang/String;");
      properties[1] = new PropertyRef(PackageIdentity.class, "m_strAppName", "getM_strAppName()Ljava/lang/String;");
      properties[2] = new PropertyRef(PackageIdentity.class, "m_lPkgId", "getM_lPkgId()J");
      PROPERTIES = properties;

      String className = PackageIdentity.class.getName();
      PKG_NAME_KEY = className.concat(".pkg_name");
      APP_NAME_KEY = className.concat(".app_name");
      PID_KEY = className.concat(".pid");
   }

   public PackageIdentity(SavedStateHandleStore store) {
      super();
      Long zero = 0L;
      ModalHolder registry = store.registry;
      MarkerInterface[] properties = PROPERTIES;
      MarkerInterface property = properties[0];
      String key = PKG_NAME_KEY;
      // Falls back to the property's own name when the key is null.
      if (key == null) {
         key = ((CallableReferenceBase)property).name;
      }

      Map data = (LinkedHashMap)registry.data;
      // Defaults are written only for missing keys, so a value already in the store survives and
      // is not reset.
      if (!data.containsKey(key)) {
         store.putValue("", key);
      }

      this.pkgName = new NameOptions(19, store, key, false);
      property = properties[1];
      key = APP_NAME_KEY;
      if (key == null) {
         key = ((CallableReferenceBase)property).name;
      }

      if (!data.containsKey(key)) {
         store.putValue("", key);
      }

      this.appName = new NameOptions(19, store, key, false);
      property = properties[2];
      key = PID_KEY;
      if (key == null) {
         key = ((CallableReferenceBase)property).name;
      }

      if (!data.containsKey(key)) {
         store.putValue(zero, key);
      }

      this.pid = new NameOptions(19, store, key, false);
      // The selection starts as the single id -1 with Long.MIN_VALUE. The tree's LazyValue is another
      // class (a value supplier), so the request stands in an ObservableValue below; IdSelection is SizeQuery here.
      // this.lazyValue = new LazyValue(new IdSelection(Collections.singletonList(-1), Long.MIN_VALUE));
      this.historyRequest = new ObservableValue(new SizeQuery(Collections.singletonList(-1), Long.MIN_VALUE));
      Boolean off = Boolean.FALSE;
      // hasData starts false.
      this.hasData = new StatusFlow(off);
      // The query (SwitchedLambda kind 10) runs at once on the first request: its flags are set first.
      this.showProgress = new StatusFlow(off);
      // loading and showProgress are the same flow object, so a change through either name is seen
      // by both.
      this.loading = this.showProgress;
      // packageIdProperty uses the same NameOptions as pid.
      this.packageIdProperty = this.pid;
      // The rows of the current request (SwitchedLambda kind 10), read again at each new request.
      this.historyResult = FlowUtils.createFlow(this.historyRequest, new SwitchedLambda(10, this));
      // The timestamp starts at 0, and isPro starts false.
      this.timestampFlow = new StatusFlow(zero);
      this.isPro = new StatusFlow(off);
      Object count = data.get(KEY_COUNT);
      // A stored count that is absent or not a Number gives 0.
      this.sizeCount = count instanceof Number ? ((Number) count).longValue() : 0L;
   }

   @Override
   public String getPkgName() {
      // Reads the stored package name through its NameOptions together with property 0.
      return (String) this.pkgName.getValue(this, PROPERTIES[0]);
   }

   @Override
   public String getAppLabel() {
      return (String) this.appName.getValue(this, PROPERTIES[1]);
   }
}
