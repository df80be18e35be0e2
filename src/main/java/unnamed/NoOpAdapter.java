/*
 * A ResultAdapter whose disableFaviconDownload does nothing; the constructor passes its object
 * upward.
 */
package unnamed;

public final class NoOpAdapter
        extends ResultAdapter {
    @Override
    public final void disableFaviconDownload() {
    }

    public NoOpAdapter(Object object) {
        super(object);
    }
}
