package unnamed;

/** Appends four more parts to a builder and returns its text. */
public final class StringConcat4 {
    private StringConcat4() {
    }

    public static String concat(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
