package unnamed;

/** The builder of DeviceInfo. */
public final class DeviceInfoBuilder extends MessageBuilder {
    public DeviceInfoBuilder(DeviceInfo defaultInstance) {
        super(defaultInstance);
    }
}
