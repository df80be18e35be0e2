/*
 * Enum of three constraints: unmetered network, device idle and device charging.
 */
package unnamed;

public enum Constraint {

    // States
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING,;

    // Functions
    Constraint() {

    }
}
