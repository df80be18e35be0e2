/*
 * Continuation for SuspendOwner.collect. Each resume stores the value in result, sets label's sign
 * bit, and calls collect again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaImpl extends ContinuationImpl
{
	public int label;
	public Object result;
	public SuspendOwner context;
	public final SuspendOwner owner;

	public SuspendLambdaImpl(SuspendOwner owner, ContinuationImpl continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		result = obj;
		// flag the state machine as resumed
		label |= Integer.MIN_VALUE;
		return SuspendOwner.collect(owner, null, null, this);
	}
}
