/*
 * Creates a PrefsGate for a context and name, matching names against one static set shared by
 * every gate this factory creates, with KnownNames.defaults as the defaults.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;

public abstract class RegistryFactory {
   public static final LinkedHashSet registeredNames = new LinkedHashSet();

   public static PrefsGate createRegistry(Context context, String name) {
      NameSetMatcher matcher = new NameSetMatcher(registeredNames, null, 1);
      IndexedAction action = new IndexedAction(3, null);
      LinkedHashSet defaults = KnownNames.defaults;
      return new PrefsGate(context, name, defaults, matcher, action);
   }
}
