/*
 * Contract for looking up a SettingValue by name and reporting an enabled state.
 */
package unnamed;

public interface SettingsProvider {
	SettingValue getSetting(String str);

	boolean isEnabled();
}
