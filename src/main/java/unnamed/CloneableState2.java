/*
 * State object built from a MessageBase; clone delegates to copyState, and the inherited request
 * is exposed through RequestSource.
 */
package unnamed;

public final class CloneableState2 extends BaseState implements RequestSource {
	@Override
	public final Object clone() {
		return copyState();
	}

	@Override
	public final MessageBase getRequest() {
		return request;
	}

	public CloneableState2(MessageBase message) {
		super(message);
	}
}
