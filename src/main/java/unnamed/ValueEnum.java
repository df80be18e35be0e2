package unnamed;

/** The enum held by a ValueMessage; DEFAULT is what an unset value reads as. */
public enum ValueEnum {
    DEFAULT
}
