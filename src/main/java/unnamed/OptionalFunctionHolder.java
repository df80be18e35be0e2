/*
 * Holds an optional single function, with equality by reference identity and a hash that tolerates
 * a missing function.
 */
package unnamed;

public final class OptionalFunctionHolder {
    public final UnaryFunction function;

    public OptionalFunctionHolder(CallbackFunction callback, int i)
    {
        // Bit 0x10 of the mask drops the callback: masks 0x10 and 0x11 store null, while 0x01
        // keeps it.
        if ((i & 0x10) != 0)
        {
            callback = null;
        }
        function = callback;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj instanceof OptionalFunctionHolder)
        {
            obj = (OptionalFunctionHolder)obj;
            if (function == ((OptionalFunctionHolder) (obj)).function)
            {
                return true;
            }
        }
        return false;
    }

    public final int hashCode()
    {
        UnaryFunction function1 = function;
        int i = 0;
        if (function1 != null)
        {
            i = function1.hashCode();
        }
        // A null function hashes to 0; otherwise the result is its hash times 31.
        return i * 31;
    }
}
