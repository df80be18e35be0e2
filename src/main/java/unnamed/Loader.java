package unnamed;

/** Starts loading the emoji metadata for an EmojiCompat start-up that waits on initFuture. */
public interface Loader {
    void initEmojiCompat(Hashing initFuture);
}
