package unnamed;

public abstract class KindSwitchMapHolder {
    // maps enum ordinals to the case labels of a switch over Kind
    public static final int[] $SwitchMap$unnamed$Kind;

    static {
        // Ordinals left unset stay 0, which matches no case label here.
        int[] map = new int[Kind.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Kind = map;
    }
}
