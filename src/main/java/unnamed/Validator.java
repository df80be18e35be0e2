package unnamed;

/**
 * Finds word boundaries in a text around an offset (TypedHolder3 over a CharSequence and its
 * TextSearcher); each answers -1 when there is none.
 */
public interface Validator {
    int findNextToken(int offset);

    int previousNonSpace(int offset);

    int findPrevToken(int offset);

    int nextNonSpace(int offset);
}
