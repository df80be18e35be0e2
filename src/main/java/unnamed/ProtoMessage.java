/*
 * A message class with a header and a payload field; dynamicMethod returns its shared default
 * instance, new instances, a builder or its schema.
 */
package unnamed;

public final class ProtoMessage extends MessageLiteBase
{
	private int bitField0_;

	private HeaderMessage header_;

	private PayloadMessage payload_;

	public ProtoMessage()
	{}

	@SuppressWarnings("unused")
	@Override
	public final Object dynamicMethod(int methodToInvoke)
	{
		// The argument is shifted down by one: 1 returns byte 1, 3 schema data, 4 a new instance,
		// 5 a builder and 6 the default instance.
		switch(methodToInvoke - 1)
		{
			case 0:
				return (byte) 1;

			case 3:
				return new ProtoMessage();

			case 2:
				return new MessageInfoData(DEFAULT_INSTANCE, "",
						new Object[] {"", "", ""});

			case 5:
				return DEFAULT_INSTANCE;

			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			default:
				// Any other value throws a NullPointerException.
				throw null;
		}
	}

	private static final ProtoMessage DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new ProtoMessage();
		// Registers the single default instance with MessageLiteBase once the class is loaded.
		MessageLiteBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
	}
}
