/*
 * Abstract subclass of TaskBase that adds no members.
 */
package unnamed;

public abstract class BaseTask extends TaskBase {
}
