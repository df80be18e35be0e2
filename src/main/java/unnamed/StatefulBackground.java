/*
 * InvalidatableDrawable over a Layer that always reports itself stateful.
 */
package unnamed;

public final class StatefulBackground extends InvalidatableDrawable
{
	@Override
	public final boolean isStateful()
	{
		return true;
	}

	public StatefulBackground(Layer layer)
	{
		super(layer);
	}
}
