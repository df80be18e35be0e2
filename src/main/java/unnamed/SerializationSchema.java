package unnamed;

/** Describes how a message's fields are laid out, for sizing it (AbstractMessage.getSerializedSize). */
public interface SerializationSchema {
}
