/*
 * Final BaseTask that passes its owner, class and token unchanged to the base constructor.
 */
package unnamed;

public final class ClassBoundTask extends BaseTask{


    public ClassBoundTask(TaskOwner owner, Class kClass, Object token) {
        super(owner, kClass, token);
    }

}
