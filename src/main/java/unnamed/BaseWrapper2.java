package unnamed;

/**
 * Base of the builders of the Config messages: keeps the default instance and builds into a new
 * mutable instance of the same message.
 */
public abstract class BaseWrapper2 {
    public final Config defaultInstance;
    public Config instance;

    public BaseWrapper2(Config defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (Config) defaultInstance.dynamicMethod(4);
    }
}
