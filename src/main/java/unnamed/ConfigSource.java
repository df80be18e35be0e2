package unnamed;

/** Something that holds a config message and hands it out. */
public interface ConfigSource {
    MessageBase getConfig();
}
