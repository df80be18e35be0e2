/*
 * A sort key ordered by major and then by minor, where the two strings take no part; for example,
 * (1,5) sorts before (2,0), and (2,3) before (2,7).
 */
package unnamed;

public final class OrderedKey implements Comparable {
    public final int major;
    public final String first;
    public final int minor;
    public final String second;

    @Override
    public final int compareTo(Object other) {
        OrderedKey okOther = (OrderedKey) other;
        int majorDiff = major - okOther.major;
        return (majorDiff == 0) ? (minor - okOther.minor) : majorDiff;
    }

    public OrderedKey(int major, int minor, String first, String second) {
        this.major = major;
        this.minor = minor;
        this.first = first;
        this.second = second;
    }
}
