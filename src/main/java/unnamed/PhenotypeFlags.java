/*
 * Builds, once at class load, the single resolver that both the flag factory and the server-token
 * flag read through.
 */
package unnamed;

public abstract class PhenotypeFlags {

  public static final FlagFactory flagConfig;
  public static final StringFlag serverTokenFlag;
  public static volatile String cachedServerToken;

  static {
    FlagSource source = FlagSource.DEFAULT_SOURCE;
    // Read only so that Precedence gets initialized here.
    int precedence = Precedence.DEFAULT_PRECEDENCE;
    Scope scope = Scope.DEFAULT_SCOPE;
    FlagSpec spec = new FlagSpec(source, true, scope);
    CachedResolver resolver = new CachedResolver();
    resolver.spec = spec;
    // serverTokenFlag below reuses this same resolver, so both read through the same spec.
    flagConfig = new FlagFactory(6, resolver);

    serverTokenFlag = new StringFlag("__phenotype_server_token", resolver, "");
    cachedServerToken = null;
  }

  /**
   * Reads the token from the flag on each call; cachedServerToken is not consulted here.
   */
  public static String getServerToken() {
    return (String) serverTokenFlag.get();
  }
}
