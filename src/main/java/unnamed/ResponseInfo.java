/*
 * Carries a response code and debug message and formats them for display.
 */
package unnamed;

public final class ResponseInfo {
   public String debugMessage;
   public int status;
   public int responseCode;

   /**
    * Returns a builder rather than a ResponseInfo, preset with status 0 and a blank debug message.
    */
   public static ResponseInfoBuilder defaultInstance() {
      ResponseInfoBuilder builder = new ResponseInfoBuilder();
      builder.status = 0;
      builder.debugMessage = "";
      return builder;
   }

   @Override
   public final String toString() {
      Integer code = this.responseCode;
      // Codes missing from codeMap print as RESPONSE_CODE_UNSPECIFIED instead of failing.
      ResponseCode responseCode = !ResponseCode.codeMap.containsKey(code)
            ? ResponseCode.RESPONSE_CODE_UNSPECIFIED
            : (ResponseCode)ResponseCode.codeMap.get(code);

      return "Response Code: " + responseCode.toString() + ", Debug Message: " + this.debugMessage;
   }
}
