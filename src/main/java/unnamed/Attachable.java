package unnamed;

/** Something that can be attached under a name with arguments (Registrable.attachTo). */
public interface Attachable {
    void attach(String name, AttachArgs args);
}
