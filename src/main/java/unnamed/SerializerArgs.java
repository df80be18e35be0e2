package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initializer picked by kind. Kind 14 gets the consent information (ConsentManager's
 * consentInfoHolder) for the application.
 */
public final class SerializerArgs implements Function0<Object> {
    public final int kind;

    public SerializerArgs(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                return new ConsentInfo(ActivityChecker.getContext());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
