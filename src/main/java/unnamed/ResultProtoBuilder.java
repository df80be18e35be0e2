package unnamed;

/**
 * Builds the ads SDK's result message (ads_mobile_sdk.ot0) from the code set on it.
 */
public final class ResultProtoBuilder {
    public int code;

    public final void setCode(int code) {
        this.code = code;
    }

    public final Object build() {
        return new ads_mobile_sdk.ot0(code);
    }
}
