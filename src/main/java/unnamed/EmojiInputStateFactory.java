/*
 * A shared zero-argument callable reference whose invoke builds a new EmojiInputState on every
 * call, usable wherever a ClickHandler is expected.
 */
package unnamed;

public final class EmojiInputStateFactory extends CallableReferenceBase implements ClickHandler {
    public static final EmojiInputStateFactory instance = new EmojiInputStateFactory(0, EmojiInputState.class, "<init>", "<init>()V", 0);

    public EmojiInputStateFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new EmojiInputState();
    }
}
