/*
 * Sets fields of the ProtoRecord held as instance. Each setter calls copyOnWrite before writing,
 * an order any new setter should keep.
 */
package unnamed;

public final class MutableMessageHolder extends MessageLiteBuilder
{
	public MutableMessageHolder(ProtoMessage5 callback)
	{
		super(callback);
	}

	public final void setCount(int newCount)
	{
		copyOnWrite();
		ProtoRecord.setCount((ProtoRecord) instance, newCount);
	}

	public final void setFlag(boolean newFlag)
	{
		copyOnWrite();
		ProtoRecord.setFlag((ProtoRecord) instance, newFlag);
	}
}
