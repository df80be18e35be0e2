package unnamed;

/**
 * A label and the info text read with it; either is empty when it could not be read.
 */
public final class AppLabel {
    public final String label;
    public final String info;

    public AppLabel(String label, String info) {
        this.label = label;
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AppLabel)) {
            return false;
        }
        final AppLabel o = (AppLabel) other;
        return label.equals(o.label) && info.equals(o.info);
    }

    @Override
    public int hashCode() {
        return label.hashCode() * 31 + info.hashCode();
    }

    @Override
    public String toString() {
        return "AppLabel(label=" + label + ", info=" + info + ")";
    }
}
