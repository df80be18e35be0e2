/*
 * Shared function reference to SettingsModel's no-argument constructor; every invoke returns a
 * newly built SettingsModel.
 */
package unnamed;

public final class SettingsModelFactory extends FunctionReferenceImpl implements ClickHandler {
    /**
     * The single instance, whose arguments describe the referenced constructor.
     */
    public static final SettingsModelFactory INSTANCE = new SettingsModelFactory(0, SettingsModel.class, "<init>", "<init>()V", 0);

    @Override // unnamed.ClickHandler
    public final Object invoke() {
        return new SettingsModel();
    }

    public SettingsModelFactory(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }
}
