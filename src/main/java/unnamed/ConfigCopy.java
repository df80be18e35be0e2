/*
 * OptionsProvider subclass with no state of its own: one constructor is empty, the other hands an
 * existing provider to the superclass.
 */
package unnamed;

public final class ConfigCopy extends OptionsProvider {
    public ConfigCopy() {
    }

    public ConfigCopy(OptionsProvider editingRef) {
        super(editingRef);
    }
}
