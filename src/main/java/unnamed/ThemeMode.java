/*
 * Three theme choices: dark, light, or following the system default.
 */
package unnamed;

public enum ThemeMode {
    DARK,
    LIGHT,
    SYSTEM_DEFAULT;

    ThemeMode() {
    }
}
