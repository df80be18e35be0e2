package unnamed;

/**
 * Stand-in for the ads SDK's native ad (an obfuscated class of a library that no registry serves).
 * No ad ever loads here, so no instance is made; the app's callers only name the type.
 */
public abstract class y00 {
}
