package unnamed;

/**
 * Lifecycle callbacks plus the byte and packing helpers of the multi-purpose holders.
 */
public interface ScopeOwner {
    void close();

    void onResume();

    void onStop();

    byte[] copyBytes(byte[] sourceBytes, int startIndex, int count);

    long packFloatPair(long l, long l1);
}
