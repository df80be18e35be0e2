package unnamed;

public final class AppMeasurementConfig extends MessageLiteBase {
    private static final AppMeasurementConfig DEFAULT_INSTANCE = new AppMeasurementConfig();
    private int bitField;
    private SettingsProto settings;
    private MetadataProto metadata;

    static {
        MessageLiteBase.registerDefaultInstance(AppMeasurementConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object obj;
        switch (method - 1) {
            case 0: {
                byte flag;
                flag = '\u0001';
                obj = flag;
                break;
            }
            case 2: {
                Object[] fieldInfo = {"", "", ""};
                obj = new MessageInfoData(AppMeasurementConfig.DEFAULT_INSTANCE, "", fieldInfo);
                break;
            }
            case 3: {
                obj = new AppMeasurementConfig();
                break;
            }
            case 4: {
                obj = new MessageBuilder(AppMeasurementConfig.DEFAULT_INSTANCE);
                break;
            }
            case 5: {
                obj = AppMeasurementConfig.DEFAULT_INSTANCE;
                break;
            }
            default:
                throw null;
        }
        return obj;
    }
}
