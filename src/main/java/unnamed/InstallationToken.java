package unnamed;

/**
 * Immutable value holding a token string and its expiration and creation timestamps. equals and
 * hashCode both cover all three fields, so equal tokens hash alike, and toString prints them under
 * an InstallationTokenResult label.
 */
public final class InstallationToken {
    public final String lambda;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * The argument order is expiration, token, creation, which differs from the field order.
     */
    public InstallationToken(long expirationTimestamp, String token, long creationTimestamp) {
        this.lambda = token;
        this.tokenExpirationTimestamp = expirationTimestamp;
        this.tokenCreationTimestamp = creationTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof InstallationToken)) {
            return false;
        }
        InstallationToken targetToken = (InstallationToken) other;

        // The token is compared by content, and a null token here throws NullPointerException.
        if (this.lambda.equals(targetToken.lambda)) {
            return this.tokenExpirationTimestamp == targetToken.tokenExpirationTimestamp
                    && this.tokenCreationTimestamp == targetToken.tokenCreationTimestamp;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003. Longs are folded to an int by
        // XORing their high and low halves: 0x100000002 becomes 1 ^ 2 = 3.
        int result = this.lambda.hashCode() ^ 1000003;
        result *= 1000003;

        long expiry = this.tokenExpirationTimestamp;
        result = (result ^ ((int) (expiry ^ (expiry >>> 32)))) * 1000003;

        long create = this.tokenCreationTimestamp;
        return result ^ ((int) (create ^ (create >>> 32)));
    }

    @Override
    public final String toString() {
        String string = this.lambda;
        long expiry = this.tokenExpirationTimestamp;
        long create = this.tokenCreationTimestamp;
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(string);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(expiry);
        sb.append(", tokenCreationTimestamp=");
        sb.append(create);
        sb.append("}");
        return sb.toString();
    }
}
