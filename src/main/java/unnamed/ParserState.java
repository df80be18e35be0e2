package unnamed;

/** A parser's state as PreferenceWriter reads it: the current attributes and two flag words. */
public class ParserState {
    public AttributeList attributes;
    public int flags;
    public int mask;
}
