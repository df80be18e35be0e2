/*
 * Immutable value pairing a click action with an integer ripple override; toString prints both
 * fields in the form ActionModifier(action=..., rippleOverride=...).
 */
package unnamed;

public final class ActionModifier implements ModifierDefaults {
    public final ClickAction action;
    public final int rippleOverride;

    public ActionModifier(ClickAction action, int rippleOverride) {
        this.action = action;
        this.rippleOverride = rippleOverride;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionModifier(action=");
        sb.append(this.action);
        sb.append(", rippleOverride=");
        return StringUtils2.appendWithSuffix(sb, this.rippleOverride, ')');
    }
}
