/*
 * Value object pairing a preload request with an optional buffer size. Equality, hashing and
 * toString all cover both fields.
 */
package unnamed;

public final class PreloadConfiguration {
    public final PreloadRequest request;
    public final Integer bufferSize;

    public PreloadConfiguration(PreloadRequest preloadRequest, Integer num) {
        this.request = preloadRequest;
        this.bufferSize = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadConfiguration)) {
            return false;
        }
        PreloadConfiguration preloadConfiguration = (PreloadConfiguration) obj;
        if (!BooleanChecks.areEqual(this.request, preloadConfiguration.request)) {
            return false;
        }
        return BooleanChecks.areEqual(this.bufferSize, preloadConfiguration.bufferSize);
    }

    public final int hashCode() {
        // Computes 31 times the request's hash plus the size's hash, using 0 for a null size. The
        // request must not be null, or this throws. For example, a request hashing to 2 with
        // bufferSize 8 gives 62 + 8 = 70.
        int hashCode = this.request.hashCode() * 31;
        Integer num = this.bufferSize;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "PreloadConfiguration(request=" + this.request + ", bufferSize=" + this.bufferSize + ")";
    }
}
