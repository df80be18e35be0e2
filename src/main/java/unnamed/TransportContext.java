/*
 * Value object naming a backend, optional extra bytes and a priority. builder presets the default
 * priority, and withPriority rebuilds through that builder with the same name and extras. Equality
 * compares the extras by content.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityLevel priority;

    public TransportContext(String s, byte abyte0[], PriorityLevel priorityLevel)
    {
        backendName = s;
        extras = abyte0;
        priority = priorityLevel;
    }

    public static SecondKind builder()
    {
        SecondKind secondkind = new SecondKind((byte)9, false);
        // The priority is preset so that a builder used without setting it still yields DEFAULT.
        secondkind.priority = PriorityLevel.DEFAULT;
        return secondkind;
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof TransportContext)
        {
            obj = (TransportContext)obj;
            // Arrays.equals compares the bytes by content, and null extras match only null extras.
            if (backendName.equals(((TransportContext) (obj)).backendName) && Arrays.equals(extras, ((TransportContext) (obj)).extras) && priority.equals(((TransportContext) (obj)).priority))
            {
                return true;
            }
        }
        return false;
    }

    public final int hashCode()
    {
        // Each field is mixed with the multiplier 1000003; Arrays.hashCode gives 0 for null
        // extras.
        return ((backendName.hashCode() ^ 0xf4243) * 1000003 ^ Arrays.hashCode(extras)) * 1000003 ^ priority.hashCode();
    }

    public final String toString()
    {
        String s;
        if (extras == null)
        {
            // Null extras print as empty text; otherwise flag 2 (Base64.NO_WRAP) keeps the encoded
            // bytes on one line.
            s = "";
        } else
        {
            s = Base64.encodeToString(extras, 2);
        }
        return EnumUtils.appendTail((new StringBuilder("TransportContext(")).append(backendName).append(", ").append(priority).append(", "), s, ")");
    }

    public final TransportContext withPriority(PriorityLevel priorityLevel)
    {
        SecondKind secondkind = builder();
        secondkind.setBackendName(backendName);
        // A null priority goes to ExceptionUtils.reportNull instead of being built.
        if (priorityLevel != null)
        {
            secondkind.priority = priorityLevel;
            secondkind.extras = extras;
            return secondkind.build();
        }
        ExceptionUtils.reportNull("Null priority");
        return null;
    }
}
