/*
 * Builder that produces an AuthTokenResult once registrationStatus, expiresInSecs and
 * tokenCreationEpochSecs are all set.
 */
package unnamed;

public final class TokenResultBuilder
{
    public String authToken;
    public Long expiresInSecs;
    public String fid;
    public String installationId;
    public String refreshToken;
    public int registrationStatus;
    public Long tokenCreationEpochSecs;
    
    public final AuthTokenResult build() {
        String concat = "";
        // A registrationStatus of 0 counts as unset; with it and tokenCreationEpochSecs missing,
        // the error reads "Missing required properties: registrationStatus
        // tokenCreationEpochInSecs".
        if (this.registrationStatus == 0) {
            concat = " registrationStatus";
        }
        if (this.expiresInSecs == null) {
            concat = concat.concat(" expiresInSecs");
        }
        if (this.tokenCreationEpochSecs == null) {
            concat = concat.concat(" tokenCreationEpochInSecs");
        }
        // installationId, refreshToken, authToken and fid are not checked and may be null.
        if (concat.isEmpty()) {
            return new AuthTokenResult(this.installationId, this.registrationStatus, this.refreshToken, this.authToken, this.expiresInSecs, this.tokenCreationEpochSecs, this.fid);
        }
        StateErrors.throwIllegalState("Missing required properties:".concat(concat));
        return null;
    }
}
