/*
 * Queues StackOperation entries together with their int and object arguments in growable arrays,
 * then runs them all in order with execute. Each operation owns intCount ints and objectCount
 * objects, which are stored back to back. An OperationCursor carries the current index and
 * argument offsets. reset clears the queue after a full run.
 */
package unnamed;

import java.util.Arrays;

public final class ExecutionStack extends CamConstants
{
	public int opCount, objectArgCount, intArgCount;
	public StackOperation[] ops;
	public int[] intArgs;
	public Object[] objectArgs;

	public ExecutionStack()
	{
		ops = new StackOperation[16];
		intArgs = new int[16];
		objectArgs = new Object[16];
	}

	/**
	 * Object slots are nulled so run operations do not keep their arguments reachable; int slots
	 * only need their count reset.
	 */
	public final void reset()
	{
		opCount = 0;
		intArgCount = 0;
		Arrays.fill(objectArgs, 0, objectArgCount, null);
		objectArgCount = 0;
	}

	public final void execute(Consumer2 consumer, BufferState state, JsBridge jsBridge, ExecutionErrorContext listener)
	{
		if(opCount != 0)
		{
			OperationCursor c = new OperationCursor(5, this);
			ExecutionStack stack = (ExecutionStack) c.stack;

			// The operation may move c.index, so the next index and arguments are read back from
			// the cursor rather than counted locally.
			for(int i, j; ; )
			{
				StackOperation e = stack.ops[i = c.index];
				OperationFrame frame = e.getFrame(c);
				try { e.execute(c, consumer, state, jsBridge, listener); }
				catch(Throwable t)
				{
					// Attaches the failing operation's frame as suppressed context before
					// rethrowing; reset is then skipped, so the queue keeps its contents.
					if(listener != null) ThrowableUtils.tryAddSuppressed(t, new OperationErrorInfo(frame, state, listener, 3));
					throw t;
				}
				if((i = c.index) >= (j = stack.opCount)) break;
				// advance the argument offsets past the operation just run
				e = stack.ops[i];
				// Offsets advance by the argument counts of the operation at the cursor's index,
				// so the next operation reads its own ints and objects.
				c.intOffset += e.intCount;
				c.objectOffset += e.objectCount;
				if(++i >= j) break;
				c.index = i;
			}
		}
		reset();
	}

	public final boolean isEmpty()
	{
		return opCount == 0;
	}

	public final void push(StackOperation element)
	{
		int count = opCount;
		// arrays grow by their own size, but by no more than 1024 slots at a time
		if(count == ops.length)
		{
			// Doubles while small and then adds 1024 at a time: 16 becomes 32, while 2048 becomes
			// 3072.
			StackOperation[] newOps = new StackOperation[count + Math.min(count, 1024)];
			System.arraycopy(ops, 0, newOps, 0, count);
			ops = newOps;
		}
		int objectsToAdd = element.objectCount;
		int requiredInts = intArgCount + element.intCount;
		int intLength = intArgs.length;
		if(requiredInts > intLength)
		{
			int grownInts = intLength + Math.min(intLength, 1024);
			// Takes the larger of the grown size and the need, so a big operation fits in one
			// step: with 16 slots, 14 used and 40 more needed, the size becomes 54, not 32.
			int[] newInts = new int[Math.max(grownInts, requiredInts)];
			IntArrayUtils.copyInto(0, 0, intLength, intArgs, newInts);
			intArgs = newInts;
		}
		int requiredObjects = objectArgCount + objectsToAdd;
		int objectLength = objectArgs.length;
		if(requiredObjects > objectLength)
		{
			int grownObjects = objectLength + Math.min(objectLength, 1024);
			Object[] newObjects = new Object[Math.max(grownObjects, requiredObjects)];
			System.arraycopy(objectArgs, 0, newObjects, 0, objectLength);
			objectArgs = newObjects;
		}
		ops[opCount++] = element;
		intArgCount += element.intCount;
		objectArgCount += objectsToAdd;
	}
}
