/*
 * Holds a billing response code, a sub-code and a debug message, with a readable string form.
 */
package unnamed;

public final class ResponseResult {
    public int subCode;
    public int responseCode;
    public String debugMessage;

    /**
     * Starts a ResultBuilder preset to code 0 and an empty debug message.
     */
    public static ResultBuilder createEmpty() {
        ResultBuilder builder = new ResultBuilder(0);
        builder.responseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    public final String toString() {
        int i = this.responseCode;
        int i2 = BillingHelper.level;
        ResponseCodeMap codeMap = ResponseCode.BY_CODE;
        Integer code = i;
        // Codes missing from ResponseCode.BY_CODE print as RESPONSE_CODE_UNSPECIFIED instead of
        // failing.
        return "Response Code: " + (!codeMap.containsKey(code) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) codeMap.get(code)).toString() + ", Debug Message: " + this.debugMessage;
    }
}
