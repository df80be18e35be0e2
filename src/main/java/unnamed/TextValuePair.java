package unnamed;

public final class TextValuePair {
    public String text;
    public int value;
}
