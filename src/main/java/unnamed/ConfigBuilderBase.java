package unnamed;

/**
 * Base of the builders of the Config messages: keeps the default instance and builds into a new
 * mutable instance of the same message.
 */
public abstract class ConfigBuilderBase {
    public final Config defaultInstance;
    public Config instance;

    public ConfigBuilderBase(Config defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (Config) defaultInstance.dynamicMethod(4);
    }
}
