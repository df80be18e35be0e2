package unnamed;

/** The engine from SDK 34: the calling thread's ThreadLocalRandom, as RandomBase supplies it. */
public final class ModernRandomEngine extends RandomBase {
}
