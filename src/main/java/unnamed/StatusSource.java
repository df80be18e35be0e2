package unnamed;

/**
 * Something that reports a status; MiscUtils.toStatusResult reads it as a StatusInfo.
 */
public interface StatusSource {
}
