package unnamed;

/** The configuration an ad request is loaded with; the ads stand-in holds none. */
public class LoadedConfig {
}
