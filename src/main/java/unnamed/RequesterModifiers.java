package unnamed;

/** Modifiers that tie a node to a ScrollRequester. */
public final class RequesterModifiers {

    private RequesterModifiers() {
    }

    /** modifier followed by the element that lets requester bring the node into view. */
    public static ElementModifier attach(ElementModifier modifier, ScrollRequester requester) {
        return modifier.then(new RequesterElement(requester));
    }

    /** The element that ties its node to a requester. */
    public static final class RequesterElement implements ElementModifier {
        public final ScrollRequester requester;

        public RequesterElement(ScrollRequester requester) {
            this.requester = requester;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof RequesterElement && ((RequesterElement) other).requester == requester;
        }

        @Override
        public int hashCode() {
            return requester.hashCode();
        }
    }
}
