package unnamed;

/** Builds its current value on each call (MultiPurposeHolder's composite ad-data kind). */
public interface TextSource {
    Object fetch();
}
