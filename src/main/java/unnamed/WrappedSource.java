/*
 * Holds a SourceHandle so it can be passed as a TaskResult.
 */
package unnamed;

public final class WrappedSource implements TaskResult {
	public final SourceHandle source;

	public WrappedSource(SourceHandle source) {
		this.source = source;
	}
}
