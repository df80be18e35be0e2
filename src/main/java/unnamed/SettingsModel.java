package unnamed;

/** The settings model SettingsModelFactory makes. */
public final class SettingsModel {
}
