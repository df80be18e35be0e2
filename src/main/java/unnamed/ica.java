package unnamed;

/**
 * The switch maps of MiscUtils.toStatusResult: a constant's ordinal gives its case (ordinal + 1),
 * 0 (no case) past the known constants: five categories, four states.
 */
public final class ica {
    public static final int[] $SwitchMap$unnamed$bxm = caseMap(5);
    public static final int[] $SwitchMap$unnamed$ewj = caseMap(4);

    private ica() {
    }

    private static int[] caseMap(int known) {
        int[] map = new int[64];
        for (int i = 0; i < known; i++) {
            map[i] = i + 1;
        }
        return map;
    }
}
