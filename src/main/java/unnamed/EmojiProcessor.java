package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * The app's access to the emoji library: its load state and the replacement of emoji in a text.
 */
public final class EmojiProcessor {
    private static final EmojiProcessor INSTANCE = new EmojiProcessor();

    private EmojiProcessor() {
    }

    public static EmojiProcessor getInstance() {
        return INSTANCE;
    }

    /** The library's load state; while it is not set up, the state is the default (not loaded). */
    public int getLoadState() {
        if (!EmojiCompat.isConfigured()) {
            return EmojiCompat.LOAD_STATE_DEFAULT;
        }
        return EmojiCompat.get().getLoadState();
    }

    /** The text with its emoji in [start, end) replaced by emoji spans; needs the library to be loaded. */
    public CharSequence process(CharSequence text, int start, int end) {
        return EmojiCompat.get().process(text, start, end);
    }
}
