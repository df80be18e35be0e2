package unnamed;

/** The parameters of a key type, without key material. */
public abstract class KeyParametersBase {
    /** Whether keys made with these parameters carry an id (an output prefix). */
    public abstract boolean hasIdRequirement();
}
