/*
 * Resumes a suspended TaskHolder.collect call: it stores the result, sets label's top bit, then
 * calls collect again with this wrapper.
 */
package unnamed;

public final class ContinuationWrapper2 extends cvm
{
    public Object result;

    public int label;
    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= 0x80000000;
        owner.collect(this);
        return ipg.驎;
    }
    public final TaskHolder owner;
    public ContinuationWrapper2(TaskHolder owner,
                         cvm continuation)
    {
        super(continuation);
        this.owner = owner;
    }
}
