/*
 * Reports whether the owner's orientation is LayoutOrientation.Vertical, boxed as a Boolean and
 * read on each invoke call; every type value gives the same result.
 */
package unnamed;

public final class VerticalOrientationCheck implements ClickHandler {
	public final byte type;
	public VerticalOrientationCheck(OrientationOwner owner, byte type) {
		this.type = type;
		this.owner = owner;
	}

	public final OrientationOwner owner;

	private final Boolean invoke$lambda$1() {
		return this.owner.orientation == LayoutOrientation.Vertical;
	}

	@Override
	public final Object invoke() {

		Object obj = null;
		byte type$iv = type;
		switch (type$iv) {
		case 0:
			obj = invoke$lambda$1();
			break;

		default:
			obj = invoke$lambda$1();
			break;
		}

		return obj;
	}

}
