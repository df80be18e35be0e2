/*
 * Holds one shared constant, created once from an empty Optional.
 */
package unnamed;

import ads_mobile_sdk.t61;

import java.util.Optional;

public abstract class EmptyValues
{
	public static final t61 EMPTY = t61.a(Optional.empty());
}
