package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

/**
 * The group values of a regex match (MultiPurposeHolder kind 0 keeps the Matcher in primary):
 * group 0 is the whole match, and a group that took no part reads as "".
 */
public final class PendingList extends AbstractList {
    public final int kind;
    public final MultiPurposeHolder owner;

    public PendingList(int kind, MultiPurposeHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int size() {
        return ((Matcher) this.owner.primary).groupCount() + 1;
    }

    @Override
    public Object get(int index) {
        String group = ((Matcher) this.owner.primary).group(index);
        return group != null ? group : "";
    }
}
