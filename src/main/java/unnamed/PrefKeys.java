/*
 * Holds two shared TypeNames constants built once from fixed strings.
 */
package unnamed;

public abstract class PrefKeys {
  public static final TypeNames PRIMARY_KEY = TypeNames.of("ef");
  
  public static final TypeNames SECONDARY_KEY = TypeNames.of("ty", "v");
}
