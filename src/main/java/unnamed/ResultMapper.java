/*
 * Maps an input to a fixed result chosen by kind: null for error, list and flag inputs, false for
 * kinds 6 and 8, a freshly built ot0 for kind 2, and y64 result constants for kinds 7, 10, 11 and
 * the default.
 */
package unnamed;

import ads_mobile_sdk.y64;

import java.util.List;

public final class ResultMapper implements ValueMapper {
    public final byte kind;

    public ResultMapper(byte kind) {
        this.kind = kind;
    }

    // the casts only check the type of the input
    @Override
    public final Object apply(Object o) {
        switch (kind) {
            // A null input passes every cast, so a null reaching these branches yields their
            // result rather than an exception.
            case 0:
            case 3:
            case 5:
            case 9: {
                Throwable error = (Throwable) o;
                return null;
            }
            case 1: {
                List list = (List) o;
                return null;
            }
            case 2: {
                FetchOutcome outcome = (FetchOutcome) o;
                ResultProtoBuilder builder = ads_mobile_sdk.ot0.z();
                builder.setCode(5);
                return (ads_mobile_sdk.ot0) builder.build();
            }
            case 4: {
                Boolean flag = (Boolean) o;
                return null;
            }
            case 6: {
                Throwable error = (Throwable) o;
                return Boolean.FALSE;
            }
            case 7: {
                Throwable error = (Throwable) o;
                return y64.RESULT_UNKNOWN;
            }
            case 8: {
                Throwable error = (Throwable) o;
                return Boolean.FALSE;
            }
            // Kind 10 never looks at its input, so any value is accepted.
            case 10:
                return y64.RESULT_UPDATED;
            case 11: {
                InvalidResponse response = (InvalidResponse) o;
                return y64.RESULT_FAILURE_INVALID_RESPONSE;
            }
            // Kinds 12 and above, and negative kinds, expect a NoNewProgram input.
            default: {
                NoNewProgram noNewProgram = (NoNewProgram) o;
                return y64.RESULT_NOOP_NO_NEW_PROGRAM;
            }
        }
    }
}
