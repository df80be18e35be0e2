/*
 * Lists two request kinds, GENERAL and FALLBACK, with ordinals 0 and 1.
 */
package unnamed;

public enum RequestType {

    GENERAL,
    FALLBACK
}
