/*
 * Maps each Proxy.Type ordinal to a switch case number: DIRECT to 1, HTTP to 2, and SOCKS, left
 * unset, to 0.
 */
package unnamed;

import java.net.Proxy;

/**
 * Switch lookup table for {@link Proxy.Type} values.
 */
public abstract class ProxyTypeMap {

    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] table = new int[Proxy.Type.values().length];
        table[Proxy.Type.DIRECT.ordinal()] = 1;
        table[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = table;
    }
}
