/*
 * An immutable record of one installation's token entry. Every field is final and set only by the
 * constructor.
 */
package unnamed;

/**
 * The stored installation token entry that TokenResultBuilder builds once all required fields are
 * set.
 */
public final class AuthTokenResult {
    public final String installationId;
    public final int registrationStatus;
    public final String refreshToken;
    public final String authToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochSecs;
    public final String fid;

    /**
     * Arguments are stored as given, in parameter order. Nothing is checked, so null strings and
     * zero times are kept as they are.
     */
    public AuthTokenResult(String installationId, int registrationStatus, String refreshToken, String authToken,
                           long expiresInSecs, long tokenCreationEpochSecs, String fid) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochSecs = tokenCreationEpochSecs;
        this.fid = fid;
    }
}
