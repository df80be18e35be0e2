/*
 * Empty abstract base that combines the Keyed and Disposable contracts.
 */
package unnamed;

public abstract class AbstractHolder implements Keyed, Disposable {}
