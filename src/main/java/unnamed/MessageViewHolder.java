package unnamed;

public final class MessageViewHolder extends ViewHolderBase2 {

    public MessageViewHolder(ProtoMessage5 message) {
        super(message);
    }
}
