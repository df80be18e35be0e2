/*
 * Mutable settings record with no constructor, so the strings start null and enabled starts false.
 */
package unnamed;

public final class SettingsEntry {
    public String key;
    public boolean enabled;
    public String value;
    public String name;
}
