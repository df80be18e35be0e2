/*
 * Concrete, otherwise empty subclass of Guava's AbstractFuture, so the abstract future can be
 * instantiated.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class FryLoSubclass extends AbstractFuture {}
