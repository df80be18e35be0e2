package unnamed;

/** The arguments an Attachable is attached with; its callers read none of its members. */
public interface AttachArgs {
}
