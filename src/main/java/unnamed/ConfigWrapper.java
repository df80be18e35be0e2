package unnamed;

public final class ConfigWrapper extends ConfigBuilderBase {
   /**
    * Adds nothing; the Config goes straight to the ConfigBuilderBase constructor.
    */
   public ConfigWrapper(Config config) {
      super(config);
   }
}
