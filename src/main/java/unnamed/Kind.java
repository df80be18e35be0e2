package unnamed;

/**
 * Type of a saved text annotation. ValueExtractor switches on the ordinals, so the order is fixed.
 */
public enum Kind {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
