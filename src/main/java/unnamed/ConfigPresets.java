/*
 * Defines two shared ConfigPreset constants, each built from a PresetProvider with its own byte
 * code and a zero second argument.
 */
package unnamed;

/**
 * Preset configurations.
 */
public abstract class ConfigPresets {

    public static final ConfigPreset PRIMARY_CONFIG = new ConfigPreset(new PresetProvider((byte) 14), (byte) 0);
    public static final ConfigPreset SECONDARY_CONFIG = new ConfigPreset(new PresetProvider((byte) 15), (byte) 0);

}
