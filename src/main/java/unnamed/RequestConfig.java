/*
 * Request settings in final fields: descriptor, output format, size limit, two flags and an
 * options tag, plus an output kind the constructor derives from the format. getDescriptor may
 * first call into AdsJni, depending on the tag kind.
 */
package unnamed;

public final class RequestConfig {

    public static final OptionsTag DEFAULT_OPTIONS = new OptionsTag(13);

    public final WidgetUtils descriptor;
    public final OutputFormat outputFormat;
    public final SecretBytes outputKind;
    public final int sizeLimit;
    public final boolean isStrict;
    public final boolean isEnabled;

    public RequestConfig(WidgetUtils widgetUtils, OutputFormat outputFormat,
                  int sizeLimit, boolean isStrict, boolean isEnabled,
                  OptionsTag optionsTag) {
        this.descriptor = widgetUtils;
        this.outputFormat = outputFormat;
        // The output kind follows the position of the format constant.
        switch (outputFormat.ordinal()) {
            case 1:
                outputKind = SecretBytes.KIND_C;
                break;
            case 3:
                outputKind = SecretBytes.KIND_B;
                break;
            default:
                outputKind = SecretBytes.DEFAULT_KIND;
                break;
        }
        this.sizeLimit = sizeLimit;
        this.isStrict = isStrict;
        this.isEnabled = isEnabled;
        this.optionsTag = optionsTag;
    }

    public final OptionsTag optionsTag;

    public WidgetUtils getDescriptor () {
        // Kind 12 calls AdsJni.INSTANCE.getInstance() and drops its result; every kind then
        // returns the same descriptor.
        switch (optionsTag.kind) {
            case 12:
                AdsJni.INSTANCE.getInstance();
                break;
            default:
                break;
        }
        return descriptor;
    }
}
