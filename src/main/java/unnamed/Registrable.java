package unnamed;

/** Attaches a named target (TypedHolder3: its Attachable under its name) with the given arguments. */
public interface Registrable {
    Attachable attachTo(AttachArgs args);
}
