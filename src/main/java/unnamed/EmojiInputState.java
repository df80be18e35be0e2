package unnamed;

/** The state of an emoji-aware input; made fresh by EmojiInputStateFactory. */
public final class EmojiInputState {
}
