package unnamed;

import java.util.Iterator;

/**
 * How a splitter finds the pieces of a text.
 */
public interface SplitStrategy {
    Iterator<?> findAll(TextSplitter splitter, CharSequence sequence);
}
