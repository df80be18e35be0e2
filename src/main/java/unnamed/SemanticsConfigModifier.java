/*
 * Modifier that wraps one LinkedMapHolder configuration and prints it as
 * SemanticsModifier(configuration=...).
 */
package unnamed;

public final class SemanticsConfigModifier implements ModifierDefaults {
    public final LinkedMapHolder configuration;

    public SemanticsConfigModifier(LinkedMapHolder linkedMapHolder) {
        this.configuration = linkedMapHolder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SemanticsConfigModifier)) {
            return false;
        }
        SemanticsConfigModifier semanticsConfigModifier = (SemanticsConfigModifier) obj;
        // Compares the configuration by reference, so two modifiers are equal only when they share
        // the same holder object.
        return this.configuration == semanticsConfigModifier.configuration;
    }

    public final int hashCode() {
        // Delegates to the holder's hashCode. Equal modifiers share one holder, so their hashes
        // always match.
        return this.configuration.hashCode();
    }

    public final String toString() {
        return "SemanticsModifier(configuration=" + this.configuration + ")";
    }
}
