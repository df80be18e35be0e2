/*
 * Value object for a full-screen content error, holding a numeric code and a message, with value
 * equality.
 */
package unnamed;

public final class FullScreenError extends FragmentUtil {
    public final int code;
    public final String message;

    public FullScreenError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullScreenError)) {
            return false;
        }
        FullScreenError fullScreenContentError = (FullScreenError) other;
        // Two errors are equal only when both the code and the message match.
        return this.code == fullScreenContentError.code && message.equals(fullScreenContentError.message);
    }

    public int hashCode() {
        // The hash combines the code's hash and the message, the same fields that equals compares.
        return HashHelper.combine(MethodToRun.hashOf(this.code) * 31, message, 31);
    }

    public String toString() {
        String strJoin;
        int i = this.code;
        // Codes 1 to 5 map to names; any other code prints as the text null, and mediationAdError
        // is always shown as null.
        if (i == 1) {
            strJoin = "INTERNAL_ERROR";
        } else if (i == 2) {
            strJoin = "AD_REUSED";
        } else if (i == 3) {
            strJoin = "APP_NOT_FOREGROUND";
        } else if (i == 4) {
            strJoin = "MEDIATION_SHOW_ERROR";
        } else if (i != 5) {
            strJoin = "null";
        } else {
            strJoin = "H5_SHOW_AD_NOT_LOADED";
        }

        return "FullScreenContentError(code=" + strJoin + ", message=" + message + ", mediationAdError=" + ((Object) null) + ")";
    }
}
