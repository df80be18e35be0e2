/*
 * InvocationHandler for a dynamic proxy that does nothing. equals compares identity with the first
 * argument, hashCode uses the identity hash, toString returns a fixed name, and every other method
 * returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class NoopOutcomeReceiverHandler
        implements InvocationHandler {
    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) {
        if (ObjectChecks.areEqual(method.getName(), "equals")) {
            Object otherProxy = null;
            // A null argument array leaves otherProxy null, so equals is then false for any proxy.
            if (args != null) {
                otherProxy = args[0];
            }

            return proxy == otherProxy;
        } else if (ObjectChecks.areEqual(method.getName(), "hashCode")) {
            return System.identityHashCode(proxy);
        } else if (ObjectChecks.areEqual(method.getName(), "toString")) {
            return "NoopOutcomeReceiverProxy";
        }

        return null;
    }
}
