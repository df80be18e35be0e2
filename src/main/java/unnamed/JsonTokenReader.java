package unnamed;

/**
 * The token reader that the animation parsers read from. peek() gives the next token as a number:
 * 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string, 7 number, 8 boolean,
 * 9 null, 10 end of document. selectName gives the index of the next name among the options, or -1
 * when it is none of them (the name is then left to be read or skipped).
 */
public abstract class JsonTokenReader {
    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract boolean hasNext();

    public abstract int peek();

    public abstract int selectName(NameOptions options);

    public abstract void skipName();

    public abstract String nextString();

    public abstract boolean nextBoolean();

    public abstract double nextDouble();

    public abstract int nextInt();

    public abstract void skipValue();
}
