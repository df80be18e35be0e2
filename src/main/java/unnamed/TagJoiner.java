package unnamed;

public final class TagJoiner {
    private TagJoiner() {
    }

    /** The parts joined with the separator between them; no parts give "". */
    public static String joinFiltered(String separator, Iterable<?> parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
