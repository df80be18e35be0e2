/*
 * Wraps a Config by handing it unchanged to the BaseWrapper2 constructor.
 */
package unnamed;

public final class ConfigWrapper extends BaseWrapper2 {
   public ConfigWrapper(Config config) {
      super(config);
   }
}
