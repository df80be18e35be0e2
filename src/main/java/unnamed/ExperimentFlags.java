/*
 * Exposes one boolean flag, default false, from the shared flag factory.
 */
package unnamed;

public final class ExperimentFlags {

  public static final Flag enableFlag =
      PhenotypeFlags.flagConfig.getBoolean("45759152", false);
}
