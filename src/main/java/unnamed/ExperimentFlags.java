package unnamed;

public final class ExperimentFlags {

  /**
   * Created once when this class loads, from the shared factory in PhenotypeFlags; the second
   * argument is false.
   */
  public static final Flag enableFlag =
      FlagFactory.INSTANCE.getBoolean("45759152", false); // PhenotypeFlags.flagConfig: its resolver chain is held nowhere, and a factory's flags read their defaults
}
