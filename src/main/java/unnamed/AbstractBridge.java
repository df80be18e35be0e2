/*
 * Abstract base combining the RequestHandle and Bridge interfaces, with no members.
 */
package unnamed;

public abstract class AbstractBridge implements RequestHandle, Bridge {
}
