/*
 * Forwards a name and a parameter index unchanged to the ProcessStub constructor.
 */
package unnamed;

public final class NamedIntException extends ProcessStub
{
	public NamedIntException(final String name, final int paramIndex) {
		super(name, paramIndex);
	}
}
